package checks;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks handed on to Kotlin's Intrinsics, and the main-thread check of the ad calls.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws IllegalStateException with message when not called on the main thread. */
    public static void assertMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
