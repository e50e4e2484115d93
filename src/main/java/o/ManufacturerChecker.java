/*
 * Reports whether Build.MANUFACTURER, lowercased under the English locale, matches one fixed name.
 */
package o;

import android.os.Build;

import java.util.Locale;

public class ManufacturerChecker {
    public static boolean isMeizu() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
    }
}
