/*
 * Holds a single public, mutable boolean flag with no other logic.
 */
package o;

public final class InstantAppFlag {
    public boolean enabled;
}
