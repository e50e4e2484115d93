/*
 * Implements BooleanFlag with a value fixed at construction, which isEnabled always returns.
 */
package o;

public final class ConstantScrollingBehavior implements BooleanFlag {
    private final boolean enabled;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public ConstantScrollingBehavior(boolean enabled) {
        super();
        this.enabled = enabled;
    }
}
