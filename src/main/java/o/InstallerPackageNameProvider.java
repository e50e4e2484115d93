/*
 * Contract for receiving a Locale through setLocale.
 */
package o;

import java.util.Locale;

public interface InstallerPackageNameProvider {
    void setLocale(Locale locale);
}
