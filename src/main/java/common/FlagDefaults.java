/*
 * Holds one shared constant, a boxed false named as the default flag.
 */
package common;

public final class FlagDefaults {
    public static final Boolean DEFAULT_FLAG = Boolean.valueOf(false);
}
