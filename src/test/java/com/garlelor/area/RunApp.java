package com.garlelor.area;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person under Robolectric, its host here: creates MyApplication, opens the
 * launcher activity, follows each activity it starts (the splash moves on to MainActivity), prints
 * the texts shown and saves target/run/screen.png. Not a test of the app: its name does not end in
 * Test, so "mvn test" skips it; run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each started activity is opened in turn; the splash waits for an ad or its countdown.
        for (int step = 0; intent != null && step < 5; step++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            for (int second = 0; second < 6 && (intent = shadowOf(app).getNextStartedActivity()) == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ") ===");
        for (String line : Screens.visibleTexts(decor)) System.out.println(line);
        File png = Screens.savePng(decor, new File(System.getProperty("png", "target/run/screen.png")));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
