// Stand-in for the map SDK's initialiser (com.baidu.mapapi.SDKInitializer); no registry serves the SDK.
// It only keeps the application context, which the stand-in GeoCoder needs for the platform Geocoder.
package com.baidu.mapapi;

import android.content.Context;

/** Map SDK set-up: privacy consent and initialisation, as MyApplication calls them. */
public final class SDKInitializer {
    private static Context appContext;

    private SDKInitializer() {
    }

    /** Consent is given before initialize; the stand-in collects nothing, so nothing depends on it. */
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The context given to initialize, or null before it ran (read by the stand-in GeoCoder). */
    public static Context getContext() {
        return appContext;
    }
}
