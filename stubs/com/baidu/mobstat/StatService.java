// Stand-in for the statistics SDK's StatService (com.baidu.mobstat); no registry serves it.
// The app only switches collection settings and starts it; the stand-in records and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

/** Usage statistics: the four calls MyApplication makes, all doing nothing. */
public final class StatService {
    private StatService() {
    }

    public static void enableDeviceMac(Context context, boolean enable) {
    }

    public static void enableAppList(Context context, boolean enable) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }
}
