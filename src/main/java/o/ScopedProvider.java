package o;

/**
 * Caches the return value of another {@link AutoValue_StaticSessionData}.
 *
 * <p>Every call to {@link #asInterface()} returns the same instance.
 */
public final class ScopedProvider<T> implements AutoValue_StaticSessionData<T> {

  /**
   * A private sentinel means a null returned by the delegate is cached like any other value.
   */
  private static final Object UNINITIALIZED = new Object();

  /** Instance is initialized when {@link AutoValue_StaticSessionData} is {@code null}. */
  private volatile AutoValue_StaticSessionData<T> delegate;

  private volatile Object instance = UNINITIALIZED;

  private ScopedProvider(AutoValue_StaticSessionData<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T asInterface() {
    // Reads the volatile field once, so the fast path costs a single volatile read.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Double check the instance now that we're in the lock
        result = instance;
        if (result == UNINITIALIZED) {
          // This runs under the lock. Java monitors are reentrant, so a recursive call on the same
          // thread reaches this point again instead of deadlocking.
          result = delegate.asInterface();
          // A recursive call may already have stored an instance; it must match this result.
          instance = resolve(instance, result);

          // Drop the delegate so it can be garbage collected; the value is stored in the field above.
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * current may be UNINITIALIZED or an InstanceSentinel. Any other value must be the identical
   * object (compared with ==, not equals) or the call throws.
   */
  public static Object resolve(Object current, Object result) {
    boolean mayReturnDifferentInstances =
        (current != UNINITIALIZED && !(current instanceof InstanceSentinel));
    if (mayReturnDifferentInstances && current != result) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + current
              + " & "
              + result
              + ". "
              + "This is likely due to a circular dependency.");
    }

    return result;
  }

  /** Returns a {@link ScopedProvider} wrapper around the given delegate {@link AutoValue_StaticSessionData}. */
  public static <P extends AutoValue_StaticSessionData<T>, T> AutoValue_StaticSessionData<T> of(P delegate) {
    Checks.checkNotNull(delegate);
    // An existing ScopedProvider is returned unwrapped, so it never gets a second lock layer.
    return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider<T>(delegate);
  }
}
