/*
 * Tests the distance screen, which measures between two points chosen either by long presses on
 * the map or by location updates after start. longPress and fix drive the map and the location
 * service, idling the main looper so the result is drawn before the test reads it. lineMetres
 * reads the drawn line back as a number of metres. A new long press drops the oldest point, and a
 * stopped measurement ignores later positions.
 */
package com.garlelor.area.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.garlelor.area.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.dialog.CustomDialog;

@RunWith(RobolectricTestRunner.class)
public class DistanceActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void longPress(DistanceActivity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for one second of main-looper time lets the long-press timeout fire before the
        // finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The lift keeps the original down time and the same spot, so it ends the press without
        // any move.
        activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The line's two points and the label's metres. */
    private double lineMetres(DistanceActivity activity) {
        List<OverlayOptions> overlays = activity.baiduMap.getOverlays();
        // Only the line and its label may be on the map.
        assertEquals(2, overlays.size());
        assertEquals(2, ((PolylineOptions) overlays.get(0)).getPoints().size());
        String label = ((TextOptions) overlays.get(1)).getText();
        assertTrue(label, label.endsWith(" m"));
        // This strips the " m" suffix, so for example "100.00 m" gives 100.0.
        return Double.parseDouble(label.substring(0, label.length() - 2));
    }

    @Test
    public void twoLongPressesMeasureAndThirdDropsFirst() {
        DistanceActivity activity = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        longPress(activity, 100, 200);
        // A single point draws nothing.
        assertEquals(0, activity.baiduMap.getOverlays().size());
        // At zoom 16 on the equator a pixel is about 2.39 m.
        longPress(activity, 142, 200);
        // 42 px × 2.39 m is about 100 m.
        assertEquals(100, lineMetres(activity), 1);
        double second = activity.points.get(1).longitude;
        // The third press lands 42 px below the second; the oldest point is dropped and the second
        // point becomes the first.
        longPress(activity, 142, 242);
        assertEquals(2, activity.points.size());
        assertEquals(second, activity.points.get(0).longitude, 1e-12);
        // The new pair is again 42 px apart, so about 100 m.
        assertEquals(100, lineMetres(activity), 1);
    }

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Idling delivers the position to the screen's listener before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startThenFixesMeasureStartToEnd() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DistanceActivity activity = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        // With permission granted, the screen starts with the location prompt text.
        assertEquals(activity.getString(R.string.location_string), activity.locationText.getText().toString());
        // A position that arrives before start only shows where the user is and starts no
        // measurement.
        fix(30, 120);
        activity.findViewById(R.id.start_btn).performClick();
        // The first position after start becomes the start point.
        fix(30, 120);
        // This is 100 m north, using 111195 m per degree of latitude.
        fix(30 + 100 / 111195.0, 120);
        assertEquals(100, lineMetres(activity), 0.5);
        fix(30 + 200 / 111195.0, 120);
        // The line runs from the start point to the latest position, not between the last two
        // positions.
        assertEquals(200, lineMetres(activity), 0.5);
        // A second press stops the measurement: later fixes leave the line as it is.
        TextView start = activity.findViewById(R.id.start_btn);
        start.performClick();
        // The button text returns to the start label.
        assertEquals(activity.getString(R.string.string_start), start.getText().toString());
        fix(30 + 300 / 111195.0, 120);
        assertEquals(200, lineMetres(activity), 0.5);
    }

    @Test
    public void deniedPermissionShowsNoLocationAndDialog() {
        DistanceActivity activity = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        // The screen requests the permission when it is created, without any press.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.location_text);
        // After the denial, the location text says there is no location.
        assertEquals(activity.getString(R.string.no_location), text.getText().toString());
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.permission_request), dialog.titleText);
    }
}
