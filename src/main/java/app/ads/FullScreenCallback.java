/*
 * Handles show-lifecycle events for one interstitial displayed by InterstitialAdManager.showAd,
 * and variant selects which orientation slot it owns. When the ad is dismissed or fails to show,
 * it empties that slot, clears showing and calls loadAd so a replacement is fetched. When the ad
 * is shown, it sets MyApplication.initialized, so AppOpenTracker skips the next activity resume.
 */
package app.ads;

import android.app.Activity;

import com.garlelor.area.MyApplication;

import adevents.FullScreenListener;
import admob.AdShowError;

public final class FullScreenCallback extends FullScreenListener {
    public final InterstitialAdManager adManager;
    public final MyApplication application;
    public final Activity activity;

    @Override
    public final void onAdFailedToShow(AdShowError adError) {
        // The two branches differ only in which slot they empty.
        switch (this.variant) {
            case 0:
                adManager.landscapeAd = null;
                adManager.showing = false;
                // The slot must be emptied first, because loadAd returns early while isAdLoaded is
                // true for the activity's current orientation.
                adManager.loadAd(activity);
                return;
            default:
                adManager.portraitAd = null;
                adManager.showing = false;
                adManager.loadAd(activity);
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.variant) {
            case 0:
                // Makes the next AppOpenTracker.onActivityResumed call return early once, so the
                // same resume does not trigger another ad.
                MyApplication.initialized = true;
                application.getClass();
                return;
            default:
                MyApplication.initialized = true;
                application.getClass();
                return;
        }
    }

    @Override
    public final void onAdDismissed() {
        switch (this.variant) {
            case 0:
                adManager.landscapeAd = null;
                adManager.showing = false;
                adManager.loadAd(activity);
                return;
            default:
                adManager.portraitAd = null;
                adManager.showing = false;
                adManager.loadAd(activity);
                return;
        }
    }

    public FullScreenCallback(MyApplication application, InterstitialAdManager adManager, Activity activity, int variant) {
        this.variant = variant;
        this.application = application;
        this.adManager = adManager;
        this.activity = activity;
    }

    // 0 handles the landscape ad, any other value the portrait ad
    public final int variant;
}
