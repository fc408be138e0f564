/*
 * Shows a saved record on a Baidu map. onCreate rebuilds the record from JSON, sets the map type
 * from the satellite preference and reads the area unit. It then leaves the drawing to a callback
 * that runs once the map has loaded, and the fit button goes through SwitchClickListener case 0.
 * The first menu item shows the current map type and opens a SatelliteDialog whose model marks
 * this as the detail screen. The MapView gets the activity's resume, pause and destroy calls.
 */
package com.garlelor.area.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import settings.PreferenceFlags;
import com.garlelor.area.R;
import com.google.gson.Gson;

import java.util.Locale;

import app.area.PolygonMapLoadedCallback;
import app.area.SwitchClickListener;
import app.listener.DialogClickListener;
import app.record.MapRecord;
import compat.HostActivity;
import maptype.SatelliteDialog;

/**
 * Shows one saved record on the map: its polygon, area and edge lengths (PolygonMapLoadedCallback),
 * a button that fits the map to it again and the map-type menu. The record comes from the main
 * list as JSON in the "record" extra.
 */
public class DetailActivity extends HostActivity {
    public static final int DEFAULT_FLAG = 0;
    public MapRecord record;
    public MapView mapView;
    public MenuItem mapTypeItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        // With no "record" extra, Gson returns null for the null string and record stays null.
        record = new Gson().fromJson(getIntent().getStringExtra("record"), MapRecord.class);

        mapView = findViewById(R.id.map_view);
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMapType(PreferenceFlags.isOn(this, "satellite_map") ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
        // The unit index is the saved "my_unit" value in preferences "sp". When none is saved it
        // falls back to 11 on Chinese-language devices and 0 on others.
        int unit = getSharedPreferences("sp", MODE_PRIVATE)
                .getInt("my_unit", Locale.getDefault().getLanguage().startsWith("zh") ? 11 : 0);
        // Nothing is drawn until the map reports it has loaded, and the callback is given the map
        // and unit directly.
        baiduMap.setOnMapLoadedCallback(new PolygonMapLoadedCallback(this, baiduMap, unit));
        View fitButton = findViewById(R.id.detail_fit_btn);
        fitButton.setOnClickListener(new SwitchClickListener(this, 0, baiduMap));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_map_type, menu);
        mapTypeItem = menu.getItem(0);
        // The title matches the map type chosen in onCreate, which has already set mapView by the
        // time the menu is created.
        mapTypeItem.setTitle(getString(mapView.getMap().getMapType() == BaiduMap.MAP_TYPE_SATELLITE
                ? R.string.satellite_map : R.string.normal_map));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.map_type) {
            SatelliteDialog satelliteDialog = new SatelliteDialog(this);
            // Type 1 tells SwitchClickListener that the dialog was opened from the detail screen.
            satelliteDialog.listener = new DialogClickListener(this, 1);
            satelliteDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's resume, pause and destroy calls to run and
        // release its map rendering.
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
        mapView.onDestroy();
    }
}
