// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the load listener handed to the client.
package com.google.android.gms.internal.ads;

/** Hands a load result of the client on to the app's load callback. */
public final class ua {
    public final l11 callback;
    public final String adUnitId;

    public ua(l11 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onAdLoaded(va ad) {
        callback.A(ad);
    }
}
