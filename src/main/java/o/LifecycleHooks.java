/*
 * Declares three parameterless callbacks, start, release and finish, for implementing classes to
 * supply.
 */
package o;

public interface LifecycleHooks {
    void start();

    void release();

    void finish();
}
