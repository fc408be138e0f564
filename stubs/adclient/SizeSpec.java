// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): an ad size.
package adclient;

/** The size of the ad to load (the full-screen interstitial size). */
public final class SizeSpec {
    private SizeSpec() {
    }

    public static SizeSpec create() {
        return new SizeSpec();
    }
}
