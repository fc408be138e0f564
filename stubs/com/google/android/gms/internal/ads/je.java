// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its flag set-up.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.AdFlags;

/** The SDK's flag keys and their set-up; every flag is off in the stand-in. */
public final class je {
    public static final fe N8 = new fe("init_on_bg_thread");
    public static final fe O8 = new fe("load_on_bg_thread");

    private je() {
    }

    /** Fills AdFlags with the flag values. */
    public static void a(Context context) {
        AdFlags.instance.values.put(N8, Boolean.FALSE);
        AdFlags.instance.values.put(O8, Boolean.FALSE);
    }
}
