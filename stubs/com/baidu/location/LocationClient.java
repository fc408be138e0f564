// Stand-in for the location SDK's LocationClient (com.baidu.location), a device; no registry
// serves the SDK. It listens to the platform LocationManager's GPS provider instead, so a
// Robolectric run feeds it through ShadowLocationManager.
package com.baidu.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * While started, hands each GPS fix as a BDLocation to the registered listeners on the main
 * looper. Foreground mode posts the given notification and disabling it cancels that.
 */
public class LocationClient {
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationClientOption option;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            BDLocation location = new BDLocation(fix);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private boolean started;
    private Integer foregroundId;

    /** The user's consent to location collection, given once for the process. */
    public static void setAgreePrivacy(boolean agreed) {
        privacyAgreed = agreed;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context;
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts listening to GPS; without location permission nothing arrives. */
    public void start() {
        if (started) {
            return;
        }
        try {
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, gpsListener,
                    Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            // no permission: the client stays stopped, as the SDK reports no fixes then
        }
    }

    public void stop() {
        if (started) {
            started = false;
            locationManager().removeUpdates(gpsListener);
        }
    }

    /** The GPS provider's last known fix, or null when there is none or no permission. */
    public BDLocation getLastKnownLocation() {
        try {
            Location fix = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix == null ? null : new BDLocation(fix);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Posts the notification under the id (nothing to post when it is null). */
    public void enableLocInForeground(int id, Notification notification) {
        if (notification != null) {
            notificationManager().notify(id, notification);
            foregroundId = id;
        }
    }

    /** Leaves foreground mode, cancelling its notification if asked to. */
    public void disableLocInForeground(boolean removeNotification) {
        if (foregroundId != null && removeNotification) {
            notificationManager().cancel(foregroundId);
        }
        foregroundId = null;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
