/*
 * Builds a value lazily through a factory and keeps only a weak reference to it, so the garbage
 * collector may drop it. get returns the cached value while it is still reachable and otherwise
 * calls the factory again. If the factory fails with e, the error is logged, create returns null,
 * and get throws IllegalStateException.
 */
package o;

import com.soltefen.mobile.tasks.e;

import java.lang.ref.WeakReference;

public class LazyWeakRef<T> {

    public static final LogWriter logger = LogWriters.forClass(LazyWeakRef.class);

    public Factory<T> factory;
    public WeakReference<T> cached;

    public interface Factory<T> {
        T create() throws e;
    }

    public LazyWeakRef(Factory<T> factory) {
        this.factory = factory;
    }

    public void clear() {
        if (cached != null) {
            cached.clear();
            cached = null;
        }
    }

    public T get() {
        if (cached != null) {
            // Once cached, the value is returned while the reference still holds it. After
            // collection clears it, the value is recreated through the factory.
            T value = cached.get();
            if (value != null) {
                return value;
            }
        }

        // Also runs after the collector has cleared the earlier value, so the factory may be
        // called many times.
        T newInstance = create();
        if (newInstance == null) {
            throw new IllegalStateException(
                    String.format("Could not retrieve %s object", getClass().getGenericSuperclass().toString()));

        }
        cached = new WeakReference<>(newInstance);
        // newInstance still holds a strong reference here, so cached.get() cannot return null at
        // this point.
        return cached.get();
    }

    /**
     * Turns a factory failure of type e into a logged message and a null result.
     */
    public final T create() {
        try {
            return factory.create();
        } catch (e e) {
            logger.log('e', e.getMessage());
        }
        return null;
    }
}
