package com.bumptech.glide;

import android.content.Context;

import java.io.File;

/**
 * The app's map-style helper that was left in this package.
 */
public final class d_2 {
    private d_2() {
    }

    /** Path of the custom map style file in the app's files folder. */
    public static String m(Context context) {
        return new File(context.getFilesDir(), "map_style.sty").getAbsolutePath();
    }
}
