/*
 * Decides on each activity resume whether to show an interstitial through the shared
 * MyApplication.adManager. The resume right after a full-screen ad is skipped once, using the flag
 * that FullScreenCallback sets. Resumes that come sooner than timeoutMillis after
 * application.startTime are also skipped, as are resumes whose class name matches the splash or
 * privacy screen. Otherwise showAd is called, and it loads an ad instead when none is ready.
 */
package app.ads;

import android.app.Activity;

import com.garlelor.area.MyApplication;

import kotlin.jvm.internal.Intrinsics;

import text.StringChecks;

public final class AppOpenTracker {

    public final MyApplication application;

    public AppOpenTracker(MyApplication application) {
        this.application = application;
    }

    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The first resume after a full-screen ad was shown is skipped once.
        if (MyApplication.initialized) {
            // The flag is known to be true here, so this sets it to false, and only one resume is
            // skipped per ad shown.
            MyApplication.initialized = !MyApplication.initialized;
            return;
        }
        long currentTime = System.currentTimeMillis();
        MyApplication application = this.application;
        // For example, with startTime 1000, a current time of 4000 and timeoutMillis 5000, elapsed
        // is 3000 and the method returns without showing an ad.
        long elapsed = currentTime - application.startTime;

        application.getClass();
        if (elapsed < application.timeoutMillis) {
            return;
        }

        String localClassName = activity.getLocalClassName();
        Intrinsics.checkNotNullExpressionValue(localClassName, "getLocalClassName(...)");
        if (StringChecks.matches(localClassName, "SplashActivity")) {
            return;
        }
        String localClassName2 = activity.getLocalClassName();
        Intrinsics.checkNotNullExpressionValue(localClassName2, "getLocalClassName(...)");
        if (StringChecks.matches(localClassName2, "PrivacyActivity")) {
            return;
        }

        // If no manager has been set, the resume does nothing.
        InterstitialAdManager interstitialAdManager = MyApplication.adManager;
        if (interstitialAdManager != null) {
            interstitialAdManager.showAd(activity);
        }
    }
}
