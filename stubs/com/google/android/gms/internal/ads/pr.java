// Stand-in for the mobile ads SDK (a plain stand-in, no ad service behind it): its background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The two background executors the SDK may move work to (unused while the flags answer false). */
public final class pr {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();

    private pr() {
    }
}
