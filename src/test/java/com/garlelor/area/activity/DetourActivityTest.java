/*
 * Tests the walk-around measurement, in which location updates are fed through the platform
 * location service. The activity, or its service on its own, turns them into a closed outline, an
 * area label, a notification and finally a saved row. fix is the one way a test moves the user,
 * and each call idles the main looper so listeners have run before the next assertion. Each test
 * grants or withholds the location permission, which decides whether pressing start leads to
 * tracking or to a dialog.
 */
package com.garlelor.area.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.garlelor.area.R;
import com.garlelor.area.zoom.MyZoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.dialog.CustomDialog;
import app.dialog.NoTipDialog;
import app.record.PointsConverter;

@RunWith(RobolectricTestRunner.class)
public class DetourActivityTest {
    // About 10 m in latitude, and in longitude at latitude 30.
    private static final double D_LAT = 10 / 111195.0;
    /**
     * Dividing by cos 30° makes the longitude step about 10 m as well at latitude 30.
     */
    private static final double D_LNG = D_LAT / Math.cos(Math.toRadians(30));

    private final Application app = RuntimeEnvironment.getApplication();

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).simulateLocation(location);
        // Location callbacks run on the main looper, so idling it is what delivers the position to
        // the listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walkAroundSquareDrawsAreaAndSavesRecord() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DetourActivity activity = Robolectric.buildActivity(DetourActivity.class).setup().get();
        activity.findViewById(R.id.start_btn).performClick();
        // Five positions walk the 10 m square and return to the start, which closes it.
        fix(30, 120);
        fix(30, 120 + D_LNG);
        fix(30 + D_LAT, 120 + D_LNG);
        fix(30 + D_LAT, 120);
        fix(30, 120);

        List<OverlayOptions> overlays = activity.baiduMap.getOverlays();
        // The closing position is kept, so the outline has five points.
        assertEquals(5, ((PolygonOptions) overlays.get(0)).getPoints().size());
        String label = ((TextOptions) overlays.get(1)).getText();
        // The square is about 10 m × 10 m, and rounding in the step sizes lets the label show
        // either 99 or 100.
        assertTrue(label, label.matches("(99|100)\\.\\d\\d Square metre.*"));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        // Notification 1001 repeats the area label while tracking runs.
        assertEquals(label, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        View save = activity.findViewById(R.id.btn_save);
        // Saving is disabled while tracking runs; a second press on start stops tracking and
        // enables save.
        assertFalse(save.isEnabled());
        activity.findViewById(R.id.start_btn).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the main looper has run, saving finishes the screen.
        assertTrue(activity.isFinishing());

        Cursor cursor = MyZoom.instance.getDatabase(app).query("SELECT area, points, imagePath FROM area", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // The stored area is about 100 m², within 1.5.
        assertEquals(100, cursor.getDouble(0), 1.5);
        List<LatLng> points = PointsConverter.toPoints(cursor.getString(1));
        assertEquals(5, points.size());
        // Index 2 is the north-east corner, stored at its exact latitude.
        assertEquals(30 + D_LAT, points.get(2).latitude, 1e-9);
        // A non-empty image file was written for the record.
        assertTrue(new File(cursor.getString(2)).length() > 0);
        cursor.close();
    }

    @Test
    public void deniedPermissionShowsDialog() {
        DetourActivity activity = Robolectric.buildActivity(DetourActivity.class).setup().get();
        // Without a granted permission, start requests it, and the denial is then fed back with
        // the request code the activity used.
        activity.findViewById(R.id.start_btn).performClick();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.permission_request), dialog.titleText);
        // A denial leaves tracking off.
        assertFalse(activity.tracking);
    }

    @Test
    public void startedServiceCollectsFixes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The service is created without the activity and collects positions into its own point
        // list.
        DetourService service = Robolectric.buildService(DetourService.class).create().get();
        fix(30, 120);
        fix(30, 120 + D_LNG);
        assertEquals(2, service.points.size());
        assertEquals(120 + D_LNG, service.points.get(1).longitude, 1e-9);
    }

    @Test
    public void blockedNotificationsShowNoTipDialogThatOpensSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With notifications blocked, start shows the no-tip dialog.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        DetourActivity activity = Robolectric.buildActivity(DetourActivity.class).setup().get();
        activity.findViewById(R.id.start_btn).performClick();
        NoTipDialog dialog = (NoTipDialog) ShadowDialog.getLatestDialog();
        // The checkbox starts checked; clicking it unchecks it and stores show_notification as
        // false in the "sp" preferences.
        assertTrue(dialog.noTipCheckBox.isChecked());
        dialog.noTipCheckBox.performClick();
        assertFalse(app.getSharedPreferences("sp", 0).getBoolean("show_notification", true));
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(dialog.isShowing());
    }
}
