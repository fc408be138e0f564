package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast helper (it sits in this package though it is the app's own code).
 */
public final class ok {
    private ok() {
    }

    public static void o(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
