package ads;

import adsclient.OnInitCompleteListener;

import app.ads.InterstitialAdManager;

import com.garlelor.area.MyApplication;

/**
 * Waits for the ads SDK to finish initialising, then loads the first interstitial.
 */
public final class AdsInitCallback implements OnInitCompleteListener {
    public final MyApplication application;

    public AdsInitCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onInitComplete() {
        InterstitialAdManager adManager = MyApplication.adManager;
        if (adManager != null) {
            adManager.loadAd(application);
        }
    }
}
