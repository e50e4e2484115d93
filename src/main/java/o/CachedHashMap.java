/*
 * Keeps the hash of an ArrayBackedMap once computed and drops it on every overridden mutating
 * call, so repeated hashCode calls on an unchanged map skip the full recomputation.
 */
package o;

/**
 * Like {@link ArrayBackedMap}, but caches the result of hashCode() until the map is modified.
 */
public final class CachedHashMap<K, V> extends ArrayBackedMap<K, V> {
    /**
     * Zero means not yet computed, so a map whose real hash is zero is recomputed on every call.
     */
    private int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayBackedMap<? extends K, ? extends V> map) {
        cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }
}
