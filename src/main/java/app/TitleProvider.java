/*
 * Declares a source of a title string and a subtitle string.
 */
package app;

public interface TitleProvider {
        String getTitle();

        String getSubtitle();
}
