/*
 * Recognizes whole-number percent strings of up to three digits and turns percent text into
 * fractions.
 */
package o;

import java.util.regex.Pattern;

/**
 * Examples of percentages "66%", "1%", "100%"
 */

public final class PercentUtils {

    private static final Pattern PERCENT_PATTERN = Pattern.compile("^\\d{1,3}%$");
    private static final Pattern NON_NUMERIC_PATTERN = Pattern.compile("[^\\d.]");

    public static boolean isPercent(String raw) {
        return PERCENT_PATTERN.matcher(raw).matches();
    }

    // parse 40% to 0.4
    public static float parsePercent(String raw) {
        String numbers = stripNonNumeric(raw);
        // Dots are kept, so "12.5%" becomes 0.125; if nothing is left after stripping, parseFloat
        // throws NumberFormatException.
        return Float.parseFloat(numbers) / 100;
    }

    // strips all non-numeric characters except . e.g. "²₆" -> ""
    public static String stripNonNumeric(String raw) {
        return NON_NUMERIC_PATTERN.matcher(raw).replaceAll("");
    }

}
