/*
 * Holds one value, passed through AsyncHttpStack$Response.onGetStatsCompleted at construction, and
 * returns it on every call. asInterface reports its runtime class, which may be a subclass of T;
 * b006300630063c0063c always gives 1.
 */
package o;

/**
 * Convenience wrapper class for resource values.
 *
 * @param <T> parameter type
 */
public class ValueHolder<T> implements finishRequest<T> {
    protected final T value;

    public ValueHolder(T value) {
        this.value = AsyncHttpStack$Response.onGetStatsCompleted(value);
    }

    @Override
    public Class<T> asInterface() {
        Class<?> klass = value.getClass();
        return (Class<T>) klass;
    }

    @Override
    public final T onGetStatsCompleted() {
        return value;
    }

    @Override
    public final int b006300630063c0063c() {
        return 1;
    }

    @Override
    public void onTransact() {
        // do nothing
    }
}
