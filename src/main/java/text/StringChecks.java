package text;

/**
 * Kotlin's String.contains under the name the app calls (Java's contains does the same).
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** Whether text contains part. */
    public static boolean matches(String text, String part) {
        return text.contains(part);
    }
}
