/*
 * Declares a single source of an int value through getNumber.
 */
package o;

public interface NumberProvider {
    int getNumber();
}
