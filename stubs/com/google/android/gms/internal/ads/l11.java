// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its ad load callback.
package com.google.android.gms.internal.ads;

import admob.AdLoadError;

/** Hears how one ad load ends: z on failure, A with the loaded ad on success. */
public abstract class l11 {
    public abstract void z(AdLoadError error);

    public abstract void A(Object ad);
}
