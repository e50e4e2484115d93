/*
 * Returns the fixed Locale.US constant, whatever the device's default locale is.
 */
package o;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Locale helpers.
 */
public class LocaleUtils {
    @NonNull
    public static Locale getUsLocale() {
        return Locale.US;
    }

}
