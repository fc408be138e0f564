package checks;

import android.os.Looper;

/**
 * The main-thread check of the ad calls.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with message when not called on the main thread. */
    public static void assertMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
