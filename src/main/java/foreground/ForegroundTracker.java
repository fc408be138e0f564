/*
 * Forwards only activity resumes, to each AppOpenTracker in listeners in the order they were
 * added; every other lifecycle callback does nothing.
 */
package foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.AppOpenTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The process's activity lifecycle callbacks; hands each activity resume to its listeners.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Nothing in this class assigns it, so it stays null until other code sets it.
     */
    public static ForegroundTracker instance;
    /**
     * A plain ArrayList: adding or removing a listener while onActivityResumed loops over it
     * throws ConcurrentModificationException.
     */
    public final List<AppOpenTracker> listeners = new ArrayList<>();

    @Override
    public void onActivityResumed(Activity activity) {
        for (AppOpenTracker listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
