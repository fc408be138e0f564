// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the ad loader client.
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.internal.ads.va;

/** Loads one full-screen ad; a load answers on the main looper with a new ad. */
public final class AdLoaderClient {
    public final String adUnitId;
    public OrientationSetting orientation;
    public ua loadCallback;

    public AdLoaderClient(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOrientation(OrientationSetting orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void setLoadCallback(ua loadCallback) throws RemoteException {
        this.loadCallback = loadCallback;
    }

    public void load(RequestData request) throws RemoteException {
        ua callback = loadCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdLoaded(new va());
            }
        });
    }
}
