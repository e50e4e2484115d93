/*
 * Exposes a checked state as a single boolean query, with no setter.
 */
package o;

public interface Toggleable {
  boolean isChecked();
}
