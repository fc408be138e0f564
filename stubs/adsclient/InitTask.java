// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the initialisation run on a background executor.
package adsclient;

import android.content.Context;

/** Initialises the SDK on the thread that runs it. */
public final class InitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;

    public InitTask(MobileAdsManager manager, Context context, int taskType) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeSdk(context);
    }
}
