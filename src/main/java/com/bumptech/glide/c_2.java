package com.bumptech.glide;

import android.content.Context;

import kotlin.ResultKt;

/**
 * The app's own helpers that were left in this package: preference flags and failure results.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * A boolean flag from the app's "sp" preferences, true when unset: the satellite map and the
     * notification tip are on until the user turns them off.
     */
    public static boolean k(Context context, String key) {
        return context.getSharedPreferences("sp", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    /** Wraps the throwable as a failed kotlin.Result value. */
    public static Object i(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }
}
