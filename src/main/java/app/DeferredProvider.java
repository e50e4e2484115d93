/*
 * Holds a value provider that may arrive later and runs handlers once it does. empty() starts with
 * the sentinel supplier and a no-op observer. whenReady either calls the handler at once or chains
 * it onto the observer under the lock. provide swaps in the real provider and then runs the chain.
 * of() builds an instance that is ready from the start.
 */
package app;

class DeferredProvider<T> implements ValueProvider<T>, DeferredValue<T> {
  private static final DeferredValue.Handler<Object> EMPTY_CONSUMER =
      drawable -> {
      };
  // Placeholder value until provide() is called.
  private static final ValueProvider<Object> EMPTY_SUPPLIER = () -> null;
  private DeferredValue.Handler<T> observer;
  /**
   * Volatile so the unlocked reads in provide and whenReady see a provider written on another
   * thread.
   */
  private volatile ValueProvider<T> value;

  private DeferredProvider(DeferredValue.Handler<T> observer, ValueProvider<T> drawable) {
    this.observer = observer;
    this.value = drawable;
  }

  static <T> DeferredProvider<T> empty() {
    return new DeferredProvider(EMPTY_CONSUMER, EMPTY_SUPPLIER);
  }

  static <T> DeferredProvider<T> of(ValueProvider<T> drawable) {
    return new DeferredProvider(null, drawable);
  }

  @Override
  public T get() {
    return this.value.get();
  }

  void provide(ValueProvider<T> drawable) {
    DeferredValue.Handler<T> pending;
    // Readiness is tested by identity against the sentinel, not by checking for null.
    if (this.value != EMPTY_SUPPLIER) {
      throw new IllegalStateException("provide() can be called only once.");
    }
    synchronized (this) {
      pending = this.observer;
      this.observer = null;
      this.value = drawable;
    }
    // Runs outside the lock; pending is the chain of every handler registered before provide.
    pending.handle(drawable);
  }

  @Override
  public void whenReady(DeferredValue.Handler<T> handler) {
    ValueProvider<T> drawable = this.value;
    ValueProvider<Object> empty = EMPTY_SUPPLIER;
    if (drawable != empty) {
      handler.handle(drawable);
      return;
    }
    ValueProvider<T> drawable2 = null;
    ValueProvider<T> drawable3;
    // Re-reads under the lock in case provide finished after the unlocked check.
    synchronized (this) {
      drawable3 = this.value;
      if (drawable3 != empty) {
        drawable2 = drawable3;
      } else {
        DeferredValue.Handler<T> temp = this.observer;
        // Earlier handlers run first. After whenReady(a) and then whenReady(b), provide calls the
        // no-op, then a, then b.
        this.observer =
            t -> {
              temp.handle(t);
              handler.handle(t);
            };
      }
    }
    if (drawable2 != null) {
      handler.handle(drawable3);
    }
  }
}
