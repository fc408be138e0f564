// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): a flag key.
package com.google.android.gms.internal.ads;

/** The key of one SDK flag in AdFlags. */
public final class fe {
    public final String name;

    public fe(String name) {
        this.name = name;
    }
}
