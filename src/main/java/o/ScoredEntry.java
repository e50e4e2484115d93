/*
 * Mutable holder of one public value, null when built without arguments.
 */
package o;

public class ScoredEntry<T> {
    public T value;

    public ScoredEntry() {
    }

    public ScoredEntry(final T value) {
        this.value = value;
    }
}
