/*
 * A mutable single-value box. getValue returns whatever was last set or passed to the constructor,
 * null included.
 */
package o;

public final class ValueHolder<T> {
    private T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T t) {
        this.value = t;
    }
}
