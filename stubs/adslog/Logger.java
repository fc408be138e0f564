// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its logger.
package adslog;

import android.util.Log;

/** The SDK's log. */
public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
