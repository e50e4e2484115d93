package app;

/**
 * A callback without arguments or result.
 */
public interface Action {
    /**
     * Runs the action.
     */
    void perform();
}
