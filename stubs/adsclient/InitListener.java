// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the listener the ad service reports initialisation to.
package adsclient;

/** The ad service's initialisation listener for one manager. */
public final class InitListener {
    public final MobileAdsManager manager;

    public InitListener(MobileAdsManager manager) {
        this.manager = manager;
    }
}
