/*
 * A mutable CreationExtras that copies the entries of an initial set at construction and lets
 * callers add more later.
 */
package app

import androidx.lifecycle.viewmodel.CreationExtras

class EditableExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    /**
     * Putting a key that already exists replaces its old value.
     */
    fun <T> put(key: CreationExtras.Key<T>, t: T) {
        map[key] = t
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T? {
        return map[key] as T?
    }
}
