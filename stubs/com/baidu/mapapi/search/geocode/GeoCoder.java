// Stand-in for the map SDK's GeoCoder (com.baidu.mapapi.search.geocode), a search server; no
// registry serves the SDK. It asks the platform android.location.Geocoder instead.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.util.List;

/**
 * Turns positions into addresses through the platform Geocoder (with the context given to
 * SDKInitializer.initialize). Each answer reaches the listener on the main thread; no address,
 * a geocoder error or a missing context gives a result with RESULT_NOT_FOUND.
 */
public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the lookup; the answer comes later through the listener. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        if (context == null) {
            deliver(null);
            return false;
        }
        Geocoder geocoder = new Geocoder(context);
        double lat = option.location.latitude;
        double lng = option.location.longitude;
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(lat, lng, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(firstLine(addresses));
                }

                @Override
                public void onError(String message) {
                    deliver(null);
                }
            });
        } else {
            // The older call blocks, so it runs off the main thread.
            new Thread(() -> {
                String address = null;
                try {
                    address = firstLine(geocoder.getFromLocation(lat, lng, 1));
                } catch (IOException e) {
                    // no answer: delivered as not found
                }
                deliver(address);
            }).start();
        }
        return true;
    }

    /** Drops the listener; answers still on their way are not delivered. */
    public void destroy() {
        listener = null;
    }

    private static String firstLine(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getMaxAddressLineIndex() < 0) {
            return null;
        }
        return addresses.get(0).getAddressLine(0);
    }

    private void deliver(String address) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address));
            }
        });
    }
}
