/*
 * Opens the saved-record detail screen in two ways and checks what it draws on the map. record
 * builds a 20 m square at latitude 30 and keeps the first given number of its four corners. The
 * first test saves the square, opens it from the main list and reads the overlays. The second
 * passes a two-point record directly as a JSON extra and checks the camera and the fit button.
 */
package com.garlelor.area.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.AreaUtil;
import com.garlelor.area.MainActivity;
import com.garlelor.area.R;
import com.garlelor.area.zoom.MyZoom;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.record.MapRecord;
import units.AreaFormatter;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /** Degrees of latitude in 20 m on the stand-in's sphere. */
    private static final double D_LAT = 20 / (6378137 * Math.PI / 180);

    private static MapRecord record(int corners) {
        double lat = 30;
        // A degree of longitude shrinks by cos(latitude), so dividing by cos 30° keeps the
        // east–west side at 20 m as well.
        double dLng = D_LAT / Math.cos(Math.toRadians(lat));
        List<LatLng> square = Arrays.asList(new LatLng(lat, 120), new LatLng(lat, 120 + dLng),
                new LatLng(lat + D_LAT, 120 + dLng), new LatLng(lat + D_LAT, 120));
        MapRecord record = new MapRecord();
        record.address = "Square";
        record.time = 1;
        // Copying the chosen corners gives the record a list of its own.
        record.points = new ArrayList<>(square.subList(0, corners));
        return record;
    }

    private static DetailActivity open(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // This runs the work that setup posted to the main looper, such as drawing the record.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void savedSquareOpenedFromMainListShowsAreaAndEdges() throws Exception {
        // This points the main screen's update check at a file that cannot be read, so no update
        // dialog or network request gets in the way.
        System.setProperty("area.update.url", "file:///nonexistent/update.json");
        MapRecord saved = record(4);
        MyZoom.instance.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).recordDao().insert(saved);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.main_recycler);
        // The main list fills asynchronously, so this idles and waits in 20 ms steps, at most 250
        // times, until a row and the adapter data exist.
        for (int i = 0; i < 250 && (list.getChildCount() == 0 || main.adapter.getData().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.getChildAt(0).performClick();
        // The detail screen is opened with the intent that the row click started.
        DetailActivity detail = open(shadowOf(main).getNextStartedActivity());

        List<OverlayOptions> overlays = detail.mapView.getMap().getOverlays();
        // The overlays are one polygon, one area label, and then one length label for each of the
        // four edges.
        assertEquals(6, overlays.size());
        assertEquals(4, ((PolygonOptions) overlays.get(0)).getPoints().size());
        assertEquals(AreaFormatter.formatArea(detail, 0, AreaUtil.calculateArea(saved.points)),
                ((TextOptions) overlays.get(1)).getText());
        // 20 m × 20 m = 400 m², confirming the square is laid out as intended.
        assertEquals(400, AreaUtil.calculateArea(saved.points), 0.1);
        for (OverlayOptions edge : overlays.subList(2, 6)) {
            assertEquals("20.00 m", ((TextOptions) edge).getText());
        }
    }

    @Test
    public void twoPointsOnlyMoveTheCameraAndFitButtonReturnsToThem() {
        // The detail screen also accepts the record serialized with Gson under the "record" extra.
        Intent intent = new Intent().putExtra("record", new Gson().toJson(record(2)));
        DetailActivity detail = open(intent);
        BaiduMap map = detail.mapView.getMap();
        // Two points make no polygon and no labels, only a camera move.
        assertTrue(map.getOverlays().isEmpty());
        double lng = map.getMapStatus().target.longitude;
        // The second point lies about 0.0002 degrees east of 120, so the centre must fall between
        // the two.
        assertTrue(lng > 120 && lng < 120.001);
        float zoom = map.getMapStatus().zoom;
        assertTrue(zoom > 16);

        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(0, 0)));
        detail.findViewById(R.id.detail_fit_btn).performClick();
        // After the camera is moved away, the fit button returns to the same target and zoom.
        assertEquals(lng, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(zoom, map.getMapStatus().zoom, 1e-6);
    }
}
