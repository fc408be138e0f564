// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): the full-screen content callback.
package adevents;

import admob.AdShowError;

/** Hears what happens to a shown full-screen ad. */
public abstract class FullScreenListener {
    public void onAdFailedToShow(AdShowError error) {
    }

    public void onAdShown() {
    }

    public void onAdDismissed() {
    }
}
