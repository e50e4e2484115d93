package o;

/**
 * Hooks for starting, releasing and finishing one lifecycle.
 */
public interface Lifecycle {
    void start();

    void release();

    void finish();
}
