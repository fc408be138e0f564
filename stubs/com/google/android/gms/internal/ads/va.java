// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): a loaded interstitial.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adevents.FullScreenListener;

/** One loaded interstitial; showing it reports shown and then dismissed to the callback in b.a. */
public final class va {
    public final Callbacks b = new Callbacks();

    /** Shows the ad: the stand-in draws nothing and reports on the main looper. */
    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenListener listener = b.a;
            if (listener != null) {
                listener.onAdShown();
                listener.onAdDismissed();
            }
        });
    }

    /** Holds the full-screen callback set on the ad. */
    public static final class Callbacks {
        public FullScreenListener a;
    }
}
