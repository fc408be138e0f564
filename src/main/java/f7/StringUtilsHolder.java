package f7;

/**
 * String helpers of the app.
 */
public final class StringUtilsHolder {
    private StringUtilsHolder() {
    }

    /** Whether text contains other. */
    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }
}
