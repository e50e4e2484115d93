/*
 * Contract for producing a Locale from string parts or an int, with accessors.
 */
package o;

import java.util.Locale;

public interface LocaleResolver {
    Locale toLocale(String[] parts);

    String getTag();

    Object getValue();

    Locale toLocale(int data);

    int getSize();

    boolean isReady();
}
