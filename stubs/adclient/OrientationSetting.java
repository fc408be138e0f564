// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the orientation set on a client.
package adclient;

/** The screen orientation an ad is loaded for. */
public final class OrientationSetting {
    public final int orientation;

    public OrientationSetting(int orientation) {
        this.orientation = orientation;
    }
}
