/*
 * Enum of three modes, which ALL_VALUES lists in declaration order.
 */
package internal;

public enum SourceMode {
    SOURCE,
    TRANSFORMED,
    NONE;

    private static final SourceMode[] ALL_VALUES = {SourceMode.SOURCE,
            SourceMode.TRANSFORMED, SourceMode.NONE};
}
