package f;

/**
 * String joining of the app (the class kept its mangled name).
 */
public final class w0_2 {
    private w0_2() {
    }

    /** first followed by second. */
    public static String e(String first, String second) {
        return first + second;
    }
}
