/*
 * Receives the outcome of an interstitial load request started by InterstitialAdManager.loadAd. On
 * success it stores the ad in the manager slot that matches the context's orientation at the
 * moment the result arrives. On success and on failure it clears the manager's loading flag. If a
 * splash screen is waiting in MyApplication.currentCallback, it clears that static and sends the
 * splash on to the main screen, so the splash never waits past the first load result.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.va;
import com.garlelor.area.MyApplication;
import com.garlelor.area.SplashActivity;

import admob.AdLoadError;

import java.util.Date;

public final class AdLoadCallback extends l11 {
    public final InterstitialAdManager adManager;
    public final Context context;

    @Override // com.google.android.gms.internal.ads.l11
    public final void z(AdLoadError loadAdError) {
        // Clearing loading lets a later loadAd call start a fresh request after a failure.
        this.adManager.loading = false;
        PendingSplashTarget pendingSplashTarget = MyApplication.currentCallback;
        if (pendingSplashTarget != null) {
            SplashActivity splashActivity = (SplashActivity) pendingSplashTarget;
            // The static is cleared before goToMain, so a second result cannot send the same
            // splash on again.
            MyApplication.currentCallback = null;
            splashActivity.goToMain();
        }
    }

    @Override // com.google.android.gms.internal.ads.l11
    public final void A(Object obj) {
        va ad = (va) obj;

        // Orientation is read when the result arrives, not when the request was made, so a
        // rotation during loading files the ad under the new orientation.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adManager.landscapeAd = ad;
        } else {
            adManager.portraitAd = ad;
        }
        adManager.loading = false;
        new Date().getTime();
        // The same splash hand-off as on failure, so the splash moves on whether or not an ad was
        // obtained.
        PendingSplashTarget pendingSplashTarget = MyApplication.currentCallback;
        if (pendingSplashTarget != null) {
            SplashActivity splashActivity = (SplashActivity) pendingSplashTarget;
            MyApplication.currentCallback = null;
            splashActivity.goToMain();
        }
    }

    public AdLoadCallback(Context context, InterstitialAdManager adManager) {
        this.context = context;
        this.adManager = adManager;
    }
}
