/*
 * Contract with a single no-argument reset method that returns nothing.
 */
package internal;

public interface Resettable {
    void reset();
}
