package app.ads;

/**
 * A splash screen waiting for the interstitial load to answer (MyApplication.currentCallback);
 * AdLoadCallback moves it on to MainActivity.
 */
public interface PendingSplashTarget {
}
