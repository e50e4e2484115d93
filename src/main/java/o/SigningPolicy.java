/*
 * Annotation holding a required version and a mode that defaults to DEFAULT.
 */
package o;

public @interface SigningPolicy {
    Mode mode() default Mode.DEFAULT;

    int version();

    public enum Mode {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
