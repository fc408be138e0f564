/*
 * Tests the app start: MyApplication.initSdks creates adManager and starts an interstitial load,
 * and SplashActivity moves to MainActivity with isSplashAdShow set, either at once when an ad is
 * loaded, when a pending load answers, or after its countdown. A splash that is not the task root
 * closes without starting anything. Each test begins from startApp, which clears static state an
 * earlier test left and runs initSdks again. The tests then advance the main looper by hand, so ad
 * loads and splash timers run only when idle or idleFor is called.
 */
package com.garlelor.area;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.test.core.app.ApplicationProvider;

import app.ads.InterstitialAdManager;

import foreground.ForegroundTracker;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app start, the splash screen and the interstitial shown on a later resume. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MyApplication app;

    @Before
    public void startApp() {
        // Robolectric makes a new application per test but keeps static fields: drop the tracker
        // an earlier test's application registered and run this application's start afresh.
        app = ApplicationProvider.getApplicationContext();
        // The tracker is unregistered before the static is nulled, since the call needs the old
        // instance.
        app.unregisterActivityLifecycleCallbacks(ForegroundTracker.instance);
        ForegroundTracker.instance = null;
        MyApplication.initialized = false;
        MyApplication.currentCallback = null;
        // initSdks runs again on the reset statics, creating adManager and starting a load.
        app.initSdks();
    }

    private Intent assertMovedToMain() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Every path out of the splash must start MainActivity with isSplashAdShow true; the
        // intent is returned so MainActivity can be built from it.
        assertEquals(new ComponentName(app, MainActivity.class), next.getComponent());
        assertTrue(next.getBooleanExtra("isSplashAdShow", false));
        return next;
    }

    @Test
    public void startLoadsInterstitialSoSplashMovesOnAtOnce() {
        assertNotNull(MyApplication.adManager);
        // Idling lets the load started by initSdks answer before the splash is created.
        shadowOf(getMainLooper()).idle();
        assertTrue(MyApplication.adManager.isAdLoaded(app));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertMovedToMain();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdSwallowsBackAndMovesOnAfterDelayAndCountdown() {
        shadowOf(getMainLooper()).idle();
        // The existing comment's case: the load is marked still in progress, so the splash cannot
        // move on when it is created.
        MyApplication.adManager.portraitAd = null; // no ad, and the load has not answered
        MyApplication.adManager.loading = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Both halves of the back key are sent, and the splash still does not finish.
        assertFalse(splash.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // 3 at 2 s and 1 at 4 s, with the move only after 5 s, fit a count of whole seconds left
        // out of five.
        assertEquals("3", splash.timerText.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("1", splash.timerText.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertMovedToMain();
    }

    @Test
    public void waitingSplashMovesOnWhenLoadAnswers() {
        shadowOf(getMainLooper()).idle();
        // loading stays false here, so the splash waits and the test starts the load itself.
        MyApplication.adManager.portraitAd = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());
        MyApplication.adManager.loadAd(splash);
        shadowOf(getMainLooper()).idle();
        assertMovedToMain();
        // Once the load answers, the splash's callback is cleared from MyApplication.
        assertNull(MyApplication.currentCallback);
    }

    @Test
    public void splashOnTopOfRunningTaskClosesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // The task-root flag must be set before create, where the splash decides to close.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterResumeShowsLoadedAdAndDismissalLoadsAnother() {
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, assertMovedToMain()).setup();
        InterstitialAdManager ads = MyApplication.adManager;
        Object first = ads.portraitAd;
        assertNotNull(first);

        // Within timeoutMillis of the start nothing is shown (Robolectric's start takes real time).
        app.startTime = System.currentTimeMillis();
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
        // Same ad instance means nothing was shown or reloaded.
        assertSame(first, ads.portraitAd);

        // Later: still nothing on a splash screen, the ad on MainActivity.
        app.startTime -= app.timeoutMillis;
        // SplashActivity2 is a splash screen too, so its resume leaves the ad in place.
        Robolectric.buildActivity(SplashActivity2.class).setup();
        shadowOf(getMainLooper()).idle();
        assertSame(first, ads.portraitAd);
        main.pause().resume();
        // Idling runs the show, the dismissal and the new load in turn.
        shadowOf(getMainLooper()).idle();
        assertTrue(MyApplication.initialized); // shown
        assertFalse(ads.showing); // dismissed
        Object second = ads.portraitAd;
        assertNotNull(second); // a new load answered
        // A new ad object shows the dismissal started another load.
        assertNotSame(first, second);

        // The resume right after an ad was shown shows nothing.
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertSame(second, ads.portraitAd);
        // initialized goes back to false after the resume that shows nothing.
        assertFalse(MyApplication.initialized);
    }
}
