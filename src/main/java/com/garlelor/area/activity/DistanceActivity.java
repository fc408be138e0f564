/*
 * A Baidu map screen that draws up to two measured lines, each labelled with its length in metres.
 * onCreate builds MapScreenBinding by hand from the inflated layout, then sets up the map and a
 * GNSS-enabled LocationClient. It hands this activity to DistanceActivityHandler,
 * DistanceClickListener and DistanceLocationListener, which receive gestures, button clicks,
 * permission and settings results and location fixes. updateDistance turns points, startPoint and
 * endPoint into overlays, clearing the map first. The map view is driven by the activity's resume,
 * pause and destroy.
 */
package com.garlelor.area.activity;

import android.graphics.Color;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.garlelor.area.databinding.MapScreenBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import settings.PreferenceFlags;
import com.garlelor.area.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;

import app.area.DistanceActivityHandler;
import app.area.DistanceClickListener;
import app.area.DistanceLocationListener;
import app.listener.DialogClickListener;
import app.permission.PermissionUtils;
import compat.HostActivity;
import maptype.SatelliteDialog;

/**
 * Measures a distance on the map: between the last two long-pressed points, or from the GPS fix at
 * the start of a measurement to the latest fix.
 */
public class DistanceActivity extends HostActivity {
    public static final int INIT_FLAG = 0;

    public final String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * updateDistance draws a line here only when exactly two points are held; with any other count
     * none is drawn.
     */
    public final ArrayList<LatLng> points = new ArrayList<>();
    public MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
    public boolean measuring;
    /**
     * Both start as null; updateDistance draws their line only when both are non-null.
     */
    public LatLng startPoint;
    public LatLng endPoint;
    public MapScreenBinding binding;
    public MapView mapView;
    public BaiduMap baiduMap;
    public TextView locationText;
    public MaterialButton startBtn;
    public MenuItem mapTypeItem;
    public LocationClient locationClient;
    /**
     * Registered as a field initialiser, before the activity starts, as registerForActivityResult
     * requires; its results go to DistanceActivityHandler with case 1.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new DistanceActivityHandler(this, 1));
    private final DistanceLocationListener locationListener = new DistanceLocationListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_distance, null, false);
        // The screen has no save button, so the binding's btnSave stays null.
        binding = new MapScreenBinding(root, root.findViewById(R.id.btn_reset), null, root.findViewById(R.id.map_config_btn),
                root.findViewById(R.id.map_view), root.findViewById(R.id.start_btn), root.findViewById(R.id.toolbar), 6);
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new DistanceClickListener(this, 0));
        locationText = root.findViewById(R.id.location_text);

        mapView = binding.mapView;
        baiduMap = mapView.getMap();
        baiduMap.setMapType(PreferenceFlags.isOn(this, "satellite_map") ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        // The true flag turns on the direction arrow, and the null icon keeps the SDK's default
        // location marker.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true, null));
        // Touch and long press each get their own DistanceActivityHandler instance, both built
        // with case 0.
        baiduMap.setOnMapTouchListener(new DistanceActivityHandler(this, 0));
        baiduMap.setOnMapLongClickListener(new DistanceActivityHandler(this, 0));

        LocationClientOption option = new LocationClientOption();
        option.setOpenGnss(true);
        locationClient = new LocationClient(this, option);
        locationClient.registerLocationListener(locationListener);
        // 0 is PackageManager.PERMISSION_GRANTED, and only then does the client start; otherwise
        // the permission request's result goes to a DistanceActivityHandler with case 0.
        if (PermissionUtils.checkSelfPermission(this, locationPermission) == 0) {
            locationClient.start();
            locationText.setText(getString(R.string.location_string));
        } else {
            // Registering here is allowed because onCreate runs before the activity reaches
            // STARTED; registering after that point throws.
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new DistanceActivityHandler(this, 0)).launch(locationPermission);
        }

        startBtn = binding.startBtn;
        startBtn.setOnClickListener(new DistanceClickListener(this, 2));
        binding.btnReset.setOnClickListener(new DistanceClickListener(this, 3));
        binding.mapConfigBtn.setOnClickListener(new DistanceClickListener(this, 1));
    }

    /** The next fix becomes the start point and each later one the end point. */
    public void startMeasure() {
        startPoint = null;
        endPoint = null;
    }

    /** Draws the start-to-end line and the line between two pressed points, each with its length. */
    public void updateDistance() {
        // Every overlay is removed first, so repeated calls replace the lines instead of stacking
        // copies.
        baiduMap.clear();
        if (startPoint != null && endPoint != null) {
            drawLine(startPoint, endPoint);
        }
        if (points.size() == 2) {
            drawLine(points.get(0), points.get(1));
        }
    }

    private void drawLine(LatLng from, LatLng to) {
        // DistanceUtil returns metres. String.format without a Locale uses the default one, so
        // 1234.567 prints as "1234.57 m" in some locales and "1234,57 m" in others.
        String text = String.format("%.2f m", DistanceUtil.getDistance(from, to));
        baiduMap.addOverlay(new PolylineOptions().width(5).color(0xAA00FF00).points(Arrays.asList(from, to)));
        // The centre of the two points' bounding box is their midpoint. For example, (30.0, 120.0)
        // and (31.0, 121.0) give (30.5, 120.5), where the label sits.
        LatLng middle = new LatLngBounds.Builder().include(from).include(to).build().getCenter();
        baiduMap.addOverlay(new TextOptions().position(middle).text(text).fontSize(20).bgColor(Color.WHITE).fontColor(Color.BLACK));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_map_type, menu);
        // The menu's first item is taken as the map-type entry, and its title comes from the saved
        // preference rather than from the map.
        mapTypeItem = menu.getItem(0);
        mapTypeItem.setTitle(getString(PreferenceFlags.isOn(this, "satellite_map") ? R.string.satellite_map : R.string.normal_map));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.map_type) {
            SatelliteDialog satelliteDialog = new SatelliteDialog(this);
            // The chosen map type comes back through DialogClickListener with case 3.
            satelliteDialog.listener = new DialogClickListener(this, 3);
            satelliteDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In the code shown, this is the only place that releases the location client started in
        // onCreate.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        mapView.onDestroy();
    }
}
