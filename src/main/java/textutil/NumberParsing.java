package textutil;

import kotlin.text.StringsKt;

/**
 * Parses the calculator's text fields: a double, or null where the text is not a number
 * (Kotlin's String.toDoubleOrNull).
 */
public final class NumberParsing {

    private NumberParsing() {
    }

    public static Double parseDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
