/*
 * Runs a GNSS-enabled Baidu location client from the moment the service is created until it is
 * destroyed. Fixes collect in the public points list, which lasts only as long as this service
 * instance.
 */
package com.garlelor.area.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

import app.area.ModeLocationListener;
import app.area.ServiceBinder;

/**
 * Collects the location fixes of a walk in the background: while it runs, every fix is added to
 * points (ModeLocationListener case 0).
 */
public class DetourService extends Service {
    public static final int INIT_FLAG = 0;

    public final ArrayList<LatLng> points = new ArrayList<>();
    private LocationClient locationClient;
    private ModeLocationListener locationListener;

    @Override
    public void onCreate() {
        super.onCreate();
        LocationClientOption option = new LocationClientOption();
        // Turns on satellite positioning so fixes do not rely only on network location.
        option.setOpenGnss(true);
        locationClient = new LocationClient(this, option);
        locationListener = new ModeLocationListener(this, 0);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    @Override
    public void onDestroy() {
        // The listener is removed and the client stopped before super.onDestroy, so no fix is
        // added while the service shuts down.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        super.onDestroy();
    }
}
