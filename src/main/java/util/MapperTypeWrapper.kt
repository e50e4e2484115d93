/*
 * Pairs a class with a mapper cast to accept any View, and gives value equality and hashing over
 * both fields, so wrappers with the same pair compare equal.
 */
package util

import android.view.View

class MapperTypeWrapper(
    val type: Class<*>,
    mapper: Mapper<in View, *>
) {
    // Narrowed to View so callers can apply the mapper to any view instance.
    @Suppress("UNCHECKED_CAST")
    val mapper: Mapper<View, *> = mapper as Mapper<View, *>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapperTypeWrapper) {
            return false
        }
        if (type != other.type) {
            return false
        }
        // This relies on the mapper's own equals, which may be identity.
        if (mapper != other.mapper) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both hashes like a data class; for example, type hash 2 and mapper hash 5 give
        // 67.
        return type.hashCode() * 31 + mapper.hashCode()
    }

    override fun toString(): String {
        return "MapperTypeWrapper(type=$type, mapper=$mapper)"
    }
}
