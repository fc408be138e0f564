// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its initialisation-complete listener.
package adsclient;

/** Hears that the SDK has finished initialising. */
public interface OnInitCompleteListener {
    void onInitComplete();
}
