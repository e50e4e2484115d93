/*
 * Abstract named accessor that reads and writes a float value on a target object.
 */
package app;

public abstract class FloatValueProperty<T> {
    final String name;

    public abstract float getValue(T t);

    public abstract void setValue(T t, float value);

    public FloatValueProperty(String name) {
        this.name = name;
    }
}
