/*
 * Single-method contract mapping one string to a formatted string.
 */
package o;

public interface TextFormatter {
    String format(String text);
}
