package f7;

/**
 * String comparison of the app (the class kept its mangled name): k1 tells whether a language
 * code is the given one.
 */
public final class g_2 {
    private g_2() {
    }

    public static boolean k1(String text, String other) {
        return text != null && text.equals(other);
    }
}
