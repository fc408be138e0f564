/*
 * Tests the hand-drawn area screen, where corners are placed by long presses on the map and may be
 * dragged before lifting. The screen keeps the corners in a point list, draws a polygon and an
 * area label, and saves a row with the points, area, perimeter and an image. Helpers place corners
 * and count overlays or saved rows. Each test builds its own activity, and the corner tests null
 * the magnifier and idle the main looper before any touch. Further tests cover undo, reset, the
 * exit prompt, a denied location request and the map type menu.
 */
package com.garlelor.area.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.utils.AreaUtil;
import com.garlelor.area.R;
import com.garlelor.area.zoom.MyZoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.dialog.PermissionDialog;
import app.record.PointsConverter;
import units.AreaFormatter;

@RunWith(RobolectricTestRunner.class)
public class HandActivityTest {

    /** Long press at (x, y), drag to (x + dx, y), lift there. */
    private static void place(HandActivity activity, float x, float y, float dx) {
        // Every event of the gesture uses the same down time, so the map reads them as one press.
        long down = SystemClock.uptimeMillis();
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of main-looper time lets the long press fire before the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        // Lifting where the move ended places the corner at x + dx.
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static <T> long count(List<OverlayOptions> overlays, Class<T> type) {
        // This counts the overlays that are instances of the given class, for example polygons
        // among the labels.
        return overlays.stream().filter(type::isInstance).count();
    }

    @Test
    public void threeCornersDrawAreaUndoAndSave() {
        HandActivity activity = Robolectric.buildActivity(HandActivity.class).setup().get();
        // Robolectric gives the magnifier's window no surface (its pixel copy fails and its
        // cleanup throws), so the run goes without it; the listeners skip a null magnifier.
        activity.magnifier = null;
        // This runs the map setup the activity posted, before any touches arrive.
        shadowOf(Looper.getMainLooper()).idle();
        place(activity, 100, 100, 0);
        place(activity, 200, 100, 0);
        // The third corner is dragged 40 px before it is lifted; the lift position counts.
        place(activity, 110, 200, 40);
        assertEquals(3, activity.points.size());
        // The expected area is computed from the points the screen actually holds.
        double expected = AreaUtil.calculateArea(activity.points);
        assertTrue(expected > 0);
        // 110 + 40 = 150 px, so the corner sits at the longitude of screen point (150, 200).
        assertEquals(activity.mapView.getMap().getProjection().fromScreenLocation(new android.graphics.Point(150, 200)).longitude,
                activity.points.get(2).longitude, 1e-9);
        List<OverlayOptions> overlays = activity.mBaiduMap.getOverlays();
        assertEquals(1, count(overlays, PolygonOptions.class));
        TextOptions label = (TextOptions) overlays.get(1);
        // The label is the second overlay, formatted in the first unit.
        assertEquals(AreaFormatter.formatArea(activity, 0, expected), label.getText());
        assertTrue(activity.findViewById(R.id.btn_save).isEnabled());

        // Back removes the last corner, and with two corners left there is no polygon and the area
        // drops to 0.
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(2, activity.points.size());
        assertEquals(0, count(activity.mBaiduMap.getOverlays(), PolygonOptions.class));
        assertEquals(0.0, activity.area, 0);

        // A new third corner makes the outline an area again before saving.
        place(activity, 150, 250, 0);
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        try (Cursor c = MyZoom.instance.getDatabase(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT area, perimeter, points, imagePath FROM area")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            List<com.baidu.mapapi.model.LatLng> saved = PointsConverter.toPoints(c.getString(2));
            assertEquals(3, saved.size());
            // The stored area matches the area computed from the stored points.
            assertEquals(AreaUtil.calculateArea(saved), c.getDouble(0), 1e-6);
            assertTrue(c.getDouble(1) > 0);
            // The image path saved with the row points to a file on disk.
            assertTrue(new java.io.File(c.getString(3)).exists());
        }
    }

    private static int records(HandActivity activity) {
        // This counts every saved row.
        try (Cursor c = MyZoom.instance.getDatabase(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM area")) {
            return c.getCount();
        }
    }

    private static void triangle(HandActivity activity) {
        place(activity, 100, 100, 0);
        place(activity, 200, 100, 0);
        // These three corners form a triangle, which is enough for an area.
        place(activity, 150, 200, 0);
    }

    @Test
    public void resetAndBackAskFirst() {
        HandActivity activity = Robolectric.buildActivity(HandActivity.class).setup().get();
        activity.magnifier = null;
        shadowOf(Looper.getMainLooper()).idle();
        triangle(activity);
        activity.findViewById(R.id.btn_reset).performClick();
        // Reset asks first, and confirming clears the points and the overlays.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(activity.points.isEmpty());
        assertTrue(activity.mBaiduMap.getOverlays().isEmpty());
        // With nothing placed, both save and back are disabled.
        assertFalse(activity.findViewById(R.id.btn_save).isEnabled() || activity.backBtn.isEnabled());

        triangle(activity);
        // Pressing back with unsaved corners asks whether to save before leaving.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // the positive button of the exit dialog saves, then the screen closes
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The exit dialog saved exactly one row.
        assertEquals(1, records(activity));
    }

    @Test
    public void deniedLocationShowsPermissionDialogThatOpensSettings() {
        HandActivity activity = Robolectric.buildActivity(HandActivity.class).setup().get();
        activity.findViewById(R.id.btn_locate).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The locate button asks for the permission the activity names in locationPermission.
        assertEquals(activity.locationPermission, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button opens the app's details settings for a result.
        dialog.findViewById(R.id.perm_d_pos).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void mapTypeMenuSwitchesToNormal() {
        HandActivity activity = Robolectric.buildActivity(HandActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The map type item opens a dialog whose radio group picks the type.
        shadowOf(activity).clickMenuItem(R.id.map_type);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.RadioGroup) dialog.findViewById(R.id.map_type_group)).check(R.id.map_type_normal);
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(com.baidu.mapapi.map.BaiduMap.MAP_TYPE_NORMAL, activity.mBaiduMap.getMapType());
        // Confirming changes both the map type and the menu item's title to match.
        assertEquals(activity.getString(R.string.normal_map), activity.mapTypeItem.getTitle().toString());
    }
}
