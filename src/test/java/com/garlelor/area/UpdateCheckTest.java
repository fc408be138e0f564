/*
 * Checks the update flow end to end against a local HTTP server that returns a fixed update JSON.
 * serve starts the server and counts its requests in a shared counter. check runs the update task
 * the way the main screen launches it and returns the dialog the task left, or null. The last two
 * tests go through MainActivity instead, which reads the update URL from a system property and
 * records each check in a cache file, so tearDown must clear the property and stop the server
 * after every test.
 */
package com.garlelor.area;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import app.dialog.UpdateCheckTask;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update check against an update JSON served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;
    /**
     * Counts every request the handler receives, so a test can prove that a check did or did not
     * go to the network.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /** Serves an update JSON with this versionCode; returns its URL. */
    private String serve(int versionCode) throws Exception {
        byte[] body = ("{\"versionCode\":" + versionCode + ",\"versionName\":\"1.0.9\",\"apkSize\":20480,"
                + "\"modifyContent\":\"修复\",\"modifyContent_en\":\"Fixes\",\"uploadTime\":\"2024-05-01\","
                + "\"downloadUrl\":\"https://example.org/a.apk\"}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, and the returned URL reads the chosen port
        // back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            // The length is sent before the body so the client gets a fixed-length response, and
            // close ends the exchange.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/update.json";
    }

    @After
    public void tearDown() {
        // Without this, a later test's MainActivity would check against a server that has already
        // been stopped.
        System.clearProperty("area.update.url");
        if (server != null) server.stop(0);
    }

    /** Runs the task as MainActivity launches it and waits for it to end. */
    private Dialog check(String url) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The task is launched on the main scope with 8 as the installed version code and the
        // plain activity as the dialog's host; invokeSuspend is called directly with the
        // coroutine's continuation.
        Job job = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> new UpdateCheckTask(url, 8, activity).invokeSuspend(cont));
        MainActivityTest.waitFor(job::isCompleted);
        // This is null when the task showed no dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionShowsDialog() throws Exception {
        Dialog d = check(serve(9));
        assertTrue(d.isShowing());
        // An apkSize of 20480 appears as 20.0MB, which is 20480 / 1024, so the title must end with
        // the version name followed by that size.
        assertTrue(text(d, R.id.update_title), text(d, R.id.update_title).endsWith("：1.0.9  (20.0MB)"));
        // Under the test's English locale, the English change text is the one chosen.
        assertEquals("Fixes", text(d, R.id.update_info));
        assertEquals("2024-05-01", text(d, R.id.update_time));
        d.findViewById(R.id.update_cancel).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // A served version equal to the installed 8 shows no dialog, yet the JSON was still
        // fetched once.
        assertNull(check(serve(8)));
        assertEquals(1, requests.get());
    }

    @Test
    public void unreadableUrlShowsNothing() throws Exception {
        assertNull(check("file:///nonexistent/update.json"));
    }

    @Test
    public void mainActivityChecksOncePerLifetime() throws Exception {
        System.setProperty("area.update.url", serve(9));
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity performs the first check on its own, and the dialog shows because 9 is
        // newer.
        MainActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        File entry = new File(first.getFilesDir(), "ACache/check_update");
        // The cache entry holds a 13-digit number, a dash, 1209600 and the key name.
        assertTrue(new String(Files.readAllBytes(entry.toPath())).matches("\\d{13}-1209600 check_update"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // This gives a second launch time to send a request if it were going to; the entry written
        // above is expected to prevent it.
        Thread.sleep(300);
        assertEquals(1, requests.get());
    }

    @Test
    public void expiredEntryChecksAgain() throws Exception {
        System.setProperty("area.update.url", serve(8));
        File entry = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ACache/check_update");
        entry.getParentFile().mkdirs();
        // This writes an entry whose leading number is 1, so it counts as expired and the launch
        // must check again.
        Files.write(entry.toPath(), "0000000000001-1209600 check_update".getBytes());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Version 8 produces no dialog, so the wait is on the request count instead.
        MainActivityTest.waitFor(() -> requests.get() == 1);
        // After the new check, the entry has been rewritten with a new leading number.
        assertFalse(new String(Files.readAllBytes(entry.toPath())).startsWith("0000000000001"));
    }
}
