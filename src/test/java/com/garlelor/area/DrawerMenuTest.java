/*
 * Drives MainActivity's navigation drawer as a user would, through menu actions, the widgets
 * inside item action views and the dialogs the items open, and checks the intents started, the
 * dialog texts and the values saved in the "sp" preferences. The "fr" qualifier sets the starting
 * locale the language test relies on. pick runs an item's action and idles the main looper so
 * posted work is done before any assertion. Tests that wait on the database or on a local HTTP
 * server use waitFor, which advances the looper while real time passes. The night mode changed by
 * one test is reset after every test.
 */
package com.garlelor.area;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelor.area.activity.AreaCalculatorActivity;
import com.garlelor.area.activity.DistanceActivity;
import com.garlelor.area.zoom.MyZoom;
import com.garlelor.base.activity.PrivacyActivity;
import com.garlelor.base.activity.SuggestActivity;
import com.google.android.material.navigation.NavigationView;

import app.dialog.CustomDialog;
import app.record.MapRecord;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each drawer item of MainActivity, picked as a user does, and what it changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class DrawerMenuTest {
    private MainActivity main;
    private SharedPreferences sp;

    @Before
    public void open() {
        // setup runs the activity through create, start and resume, so the drawer menu and its
        // action views exist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same "sp" file, in private mode 0, holds every setting the drawer items write.
        sp = main.getSharedPreferences("sp", 0);
    }

    @After
    public void resetNightMode() {
        // The default night mode is static in AppCompatDelegate and
        // switchItemsFlipSwitchAndSetting changes it, so it is set back to following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void pick(int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item as a tap would, without opening the drawer first.
        nav.getMenu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    private View actionView(int item, int view) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Drawer items carry action views; this finds a widget inside one, such as the switch or
        // the text shown beside an entry.
        return nav.getMenu().findItem(item).getActionView().findViewById(view);
    }

    private Intent started() {
        // Each call takes the next started intent off the queue, so calling it once after each
        // pick keeps intents matched to items.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void screenItemsStartTheirActivities() {
        // Agreement and privacy both open PrivacyActivity; building that activity from each intent
        // shows a different text, so what the intent carries, not its class, decides the text
        // shown.
        pick(R.id.nav_agreement);
        Intent agreement = started();
        pick(R.id.nav_privacy);
        Intent privacy = started();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(PrivacyActivity.class, agreement).setup().get();
        assertEquals(main.getString(R.string.agreement_text), ((TextView) shown.findViewById(R.id.privacy_text)).getText().toString());
        shown = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals(main.getString(R.string.privacy_text), ((TextView) shown.findViewById(R.id.privacy_text)).getText().toString());
        // items and screens are parallel arrays: each item must start the class at the same index.
        int[] items = {R.id.nav_calculator, R.id.nav_distance, R.id.nav_suggest};
        Class<?>[] screens = {AreaCalculatorActivity.class, DistanceActivity.class, SuggestActivity.class};
        for (int i = 0; i < items.length; i++) {
            pick(items[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        pick(R.id.nav_share);
        Intent share = started();
        // Share starts a chooser; the wrapped intent's EXTRA_TEXT holds the app's store page.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garlelor.area",
                share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void switchItemsFlipSwitchAndSetting() {
        // The shakable switch starts checked, so on a fresh start the setting defaults to on.
        SwitchCompat shakable = (SwitchCompat) actionView(R.id.nav_shakable, R.id.main_switch);
        assertTrue(shakable.isChecked());
        pick(R.id.nav_shakable);
        pick(R.id.nav_specific);
        // getBoolean falls back to true here, so the check fails unless both picks wrote false to
        // their keys.
        assertEquals(false, shakable.isChecked() || sp.getBoolean("my_shakable", true) || sp.getBoolean("isSpecific", true));
        // A second pick flips the switch back on and stores true.
        pick(R.id.nav_shakable);
        assertTrue(shakable.isChecked() && sp.getBoolean("my_shakable", false));
        SwitchCompat night = (SwitchCompat) actionView(R.id.nav_mode, R.id.main_switch);
        // The starting state depends on the system mode, so the expected result is derived from
        // it.
        boolean wasNight = night.isChecked();
        // Not idled: the looper would run the recreation the new night mode asks for.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_mode, 0);
        assertEquals(!wasNight, night.isChecked());
        // The switch sets an explicit mode, NO or YES, rather than following the system.
        assertEquals(wasNight ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES,
                AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void evaluateAndMapTypeDialogs() {
        pick(R.id.nav_evaluate);
        CustomDialog ask = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.evaluate), text(ask, R.id.dialog_title));
        assertEquals(main.getString(R.string.evaluate_tip), text(ask, R.id.dialog_message));
        // The positive button opens the store page for this package by a market URI.
        ask.findViewById(R.id.dialog_positive).performClick();
        assertEquals("market://details?id=com.garlelor.area", started().getDataString());

        pick(R.id.nav_map_type);
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        // Choosing satellite only takes effect after the positive button, which stores
        // satellite_map and updates the text beside the item.
        types.findViewById(R.id.map_type_satellite).performClick();
        types.findViewById(R.id.dialog_positive).performClick();
        assertTrue(sp.getBoolean("satellite_map", false));
        assertEquals(main.getString(R.string.satellite_map), ((TextView) actionView(R.id.nav_map_type, R.id.map_type_text)).getText().toString());
    }

    @Test
    public void languagePickAppliesLocaleAndStoresTag() {
        pick(R.id.nav_language);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.languange_recycler);
        // Under "fr", row 21 starts checked; the row picked next, 22, gives the tag "gl" asserted
        // below.
        RecyclerView.ViewHolder fr = list.findViewHolderForAdapterPosition(21);
        assertTrue(((CheckBox) fr.itemView.findViewById(R.id.language_check)).isChecked());
        list.findViewHolderForAdapterPosition(22).itemView.performClick();
        // Idling lets the list rebind, so the same holder at row 21 now shows unchecked.
        shadowOf(getMainLooper()).idle();
        assertEquals(false, ((CheckBox) fr.itemView.findViewById(R.id.language_check)).isChecked());
        // dialog_sure both applies the locale through AppCompatDelegate and stores its tag under
        // my_language.
        dialog.findViewById(R.id.dialog_sure).performClick();
        assertEquals("gl", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("gl", sp.getString("my_language", null));
    }

    @Test
    public void unitPickStoresUnitAndRedrawsAreas() {
        MapRecord record = new MapRecord();
        record.area = 10000;
        // 10000 square metres is 1 hectare; the record goes straight into the database, so the
        // list fills in the background and waitFor is needed.
        MyZoom.instance.getDatabase(main).recordDao().insert(record);
        RecyclerView records = main.findViewById(R.id.main_recycler);
        waitFor(() -> records.getChildCount() > 0 && records.getChildAt(0).findViewById(R.id.record_area) != null);
        pick(R.id.nav_unit);
        ListView units = ShadowDialog.getLatestDialog().findViewById(R.id.unit_list);
        // Position 2 is the unit whose name the test reads back as the hectare entry of
        // R.array.units.
        units.performItemClick(units.getChildAt(2), 2, 2);
        shadowOf(getMainLooper()).idle();
        // my_unit stores the list position, not the unit's name.
        assertEquals(2, sp.getInt("my_unit", -1));
        String hectare = main.getResources().getStringArray(R.array.units)[2];
        assertEquals(hectare, ((TextView) actionView(R.id.nav_unit, R.id.unit_text)).getText().toString());
        TextView area = records.getChildAt(0).findViewById(R.id.record_area);
        // The message argument reports the actual text on failure; only the suffix is checked, not
        // the number.
        assertTrue(area.getText().toString(), area.getText().toString().endsWith(hectare));
    }

    /** Sends feedback from SuggestActivity, opened from the drawer, to a server here giving answer. */
    private SuggestActivity suggest(String answer, String[] query) throws Exception {
        // Port 0 lets the system pick a free port on the loopback interface, read back below when
        // building the address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // query is a one-slot array so the handler, running on the server's thread, can hand
            // the received query back to the caller.
            query[0] = ex.getRequestURI().getQuery();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The property is set before the screen opens and cleared in finally, so no later test
        // sees this server's address.
        System.setProperty("suggest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/suggest");
        try {
            pick(R.id.nav_suggest);
            SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class, started()).setup().get();
            ((EditText) activity.findViewById(R.id.suggest_edit)).setText("more units please");
            activity.findViewById(R.id.suggest_submit).performClick();
            // The reply arrives on another thread, so the test waits until the loading dialog
            // closes.
            waitFor(() -> !activity.loadingDialog.isShowing());
            return activity;
        } finally {
            System.clearProperty("suggest.url");
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void feedbackReachesServerAnsweringSuccess() throws Exception {
        String[] query = new String[1];
        SuggestActivity activity = suggest("success", query);
        // getQuery decodes the escapes the server received, while lastUrl keeps them, so spaces
        // appear as %20 only in the second check.
        assertEquals("content=more units please", query[0]);
        assertEquals(main.getString(R.string.suggest_success_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.lastUrl.element.endsWith("/suggest?content=more%20units%20please"));
    }

    @Test
    public void feedbackFailureOffersStorePage() throws Exception {
        // An answer of "error" gives the failure dialog; its positive button starts the store page
        // from SuggestActivity, not from main.
        SuggestActivity activity = suggest("error", new String[1]);
        CustomDialog failed = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.suggest_failed), text(failed, R.id.dialog_title));
        failed.findViewById(R.id.dialog_positive).performClick();
        assertEquals("market://details?id=com.garlelor.area", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static void waitFor(BooleanSupplier done) {
        // The limit is 5 s of real time; each round advances the looper 50 ms of virtual time and
        // sleeps 20 ms so background threads can make progress.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
