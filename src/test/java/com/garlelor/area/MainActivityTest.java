/*
 * Checks the main screen against records written straight into the app database through MyZoom's
 * RecordDao, then opened in a fresh MainActivity. open waits until both the adapter data and the
 * RecyclerView's children reach the expected count, since the records load off the main thread.
 * The tests cover row order and unit text, the empty view, the two buttons and row tap, long-press
 * delete, and back closing the drawer before finishing. The area.update.url property names a file
 * that does not exist for the length of each test.
 */
package com.garlelor.area;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.record.MapRecord;
import app.record.RecordDao;
import com.garlelor.area.zoom.MyZoom;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: saved records, the two buttons, tap, long-press delete and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private RecordDao dao;

    @Before
    public void setUp() {
        // tearDown clears this property so it does not carry over to other test classes in the
        // same JVM.
        System.setProperty("area.update.url", "file:///nonexistent/update.json");
        dao = MyZoom.instance.getDatabase(RuntimeEnvironment.getApplication()).recordDao();
    }

    @After
    public void tearDown() {
        System.clearProperty("area.update.url");
    }

    /**
     * Up to 250 rounds of idle plus a 20 ms sleep, about 5 s; the final assert fails if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * time decides the row order, newest first.
     */
    private void insert(String address, double area, long time) {
        MapRecord r = new MapRecord();
        r.address = address;
        r.area = area;
        r.time = time;
        dao.insert(r);
    }

    private RecyclerView open(int rows) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.main_recycler);
        // An empty list still shows one child, the no-data view, hence Math.max(rows, 1).
        waitFor(() -> main.adapter.getData().size() == rows && list.getChildCount() == Math.max(rows, 1));
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsRecordsNewestFirstInChosenUnit() throws Exception {
        // commit writes synchronously, so the activity opened next already reads unit 2.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0).edit().putInt("my_unit", 2).commit();
        insert("Old field", 10000, 1_000_000L);
        // The larger time comes first; 25000 times 0.0001 per square metre gives 2.50 with two
        // decimals, and 10000 gives 1.00.
        insert("New field", 25000, 2_000_000L);
        RecyclerView list = open(2);
        assertEquals("New field", text(list, 0, R.id.record_address));
        assertEquals("2.50 Hectare (ha)", text(list, 0, R.id.record_area));
        assertEquals("Old field", text(list, 1, R.id.record_address));
        assertEquals("1.00 Hectare (ha)", text(list, 1, R.id.record_area));
    }

    @Test
    public void showsNoDataWithoutRecords() throws Exception {
        RecyclerView list = open(0);
        // The no-data row is a ViewGroup whose first child is the TextView showing
        // R.string.no_data.
        assertEquals(list.getContext().getString(R.string.no_data),
                ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void buttonsAndTapOpenScreens() throws Exception {
        insert("Field", 500, 1L);
        RecyclerView list = open(1);
        MainActivity main = (MainActivity) list.getContext();
        main.findViewById(R.id.detour).performClick();
        assertEquals("com.garlelor.area.activity.DetourActivity", next(main).getComponent().getClassName());
        main.findViewById(R.id.map_add).performClick();
        assertEquals("com.garlelor.area.activity.HandActivity", next(main).getComponent().getClassName());
        list.getChildAt(0).performClick();
        Intent detail = next(main);
        assertEquals("com.garlelor.area.activity.DetailActivity", detail.getComponent().getClassName());
        // The tapped record is passed as a JSON string in the "record" extra.
        assertTrue(detail.getStringExtra("record").contains("\"address\":\"Field\""));
    }

    private static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void longPressAndConfirmDeletes() throws Exception {
        insert("Keep", 500, 1L);
        // Drop has the later time, so it is row 0, the row long-pressed and deleted.
        insert("Drop", 500, 2L);
        RecyclerView list = open(2);
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        MainActivity main = (MainActivity) list.getContext();
        // The delete finishes off the main thread, so the test waits for the adapter to shrink.
        waitFor(() -> main.adapter.getData().size() == 1);
        assertEquals("Keep", main.adapter.getData().get(0).address);
    }

    @Test
    public void backClosesOpenDrawerThenLeaves() throws Exception {
        MainActivity main = (MainActivity) open(0).getContext();
        DrawerLayout drawer = main.drawerLayout;
        // Opened without animation so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        main.getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 20; i++) { // the drawer slides shut as frames are drawn
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // computeScroll advances the closing slide that frame drawing would drive on a device.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // With the drawer shut, back reaches the activity and finishes it.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
