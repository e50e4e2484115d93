/*
 * Declares a single conversion from a Runnable into a Completable.
 */
package o;

public interface CompletableFactory {
    Completable toCompletable(Runnable runnable);
}
