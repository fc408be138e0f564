// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its crash reporter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Reports an exception the SDK caught; the stand-in only logs it. */
public final class yn {
    private static final yn INSTANCE = new yn();

    public static yn a(Context context) {
        return INSTANCE;
    }

    public void i(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
