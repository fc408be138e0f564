// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its thread-choice flags.
package com.google.android.gms.internal.ads;

/** A boolean SDK flag; the flags that pick a background thread all answer false here. */
public final class if_ {
    public static final if_ a = new if_();
    public static final if_ b = new if_();
    public static final if_ d = new if_();

    /** The flag's value. */
    public Object m() {
        return Boolean.FALSE;
    }
}
