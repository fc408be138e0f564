package com.google.android.gms.internal.ads;

import android.os.LocaleList;

import java.util.Locale;

/**
 * The app's locale helper (it sits in this package though it is the app's own code).
 */
public final class ce1 {
    private ce1() {
    }

    /** The first locale of the list, the one the resources are shown in. */
    public static Locale n(LocaleList locales) {
        return locales.get(0);
    }
}
