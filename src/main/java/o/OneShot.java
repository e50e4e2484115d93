/*
 * Hands out its value once: take returns it and clears it under a lock, and later calls get null.
 */
package o;

public final class OneShot<T> {
    private T value;
    
    public OneShot(T value) {
        this.value = value;
    }

    public final T take() {
        T t;
        synchronized (this) {
            t = this.value;
            this.value = null;
        }
        return t;
    }
}
