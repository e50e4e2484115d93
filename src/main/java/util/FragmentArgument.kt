/*
 * Keeps a fragment's delegated property values in that fragment's arguments Bundle. Reads and
 * writes both cast the owner to Fragment and build the same key from the runtime fragment class's
 * simple name and the property name, so any delegate on the same property of the same class finds
 * the stored value. Writing picks a typed Bundle put from the value's runtime type, creates the
 * Bundle on first write, and removes the key when null is assigned.
 */
package util

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that keeps its value in the arguments bundle of the owning fragment.
 */
class FragmentArgument<T : Any> : ReadWriteProperty<Any?, T?> {
    /**
     * An owner that is not a Fragment fails the cast with a ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return getStoredValue(thisRef as Fragment, property)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        setStoredValue(thisRef as Fragment, property, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun getStoredValue(thisRef: Fragment, property: KProperty<*>): T? {
        // Returns null when the fragment has no arguments or the key is absent.
        return thisRef.arguments?.get(buildKey(property.name, thisRef::class.java, "")) as? T
    }

    @Suppress("UNCHECKED_CAST")
    fun setStoredValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        // Attaching a fresh Bundle on first write lets later reads see the value.
        val bundle = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        val key = buildKey(property.name, thisRef::class.java, "")

        if (value != null) {
            // Branches are tested top to bottom and the first match wins, so a Bundle, which is
            // also Parcelable, is stored with putBundle because its branch comes first.
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is String -> bundle.putString(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Char -> bundle.putChar(key, value)
                is Short -> bundle.putShort(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Array<*> -> when {
                    value is Array<*> && value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(
                        key,
                        value as Array<CharSequence>?
                    )
                    value is Array<*> && value.isArrayOf<String>() -> bundle.putStringArray(
                        key,
                        value as Array<String>?
                    )
                    value is Array<*> && value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(
                        key,
                        value as Array<Parcelable>?
                    )
                    else -> throwUnsupportedType(value, property)
                }
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                else -> throwUnsupportedType(value, property)
            }
        } else {
            // Removing the key makes the next read return null.
            bundle.remove(key)
        }
    }

    /**
     * With property userId on ProfileFragment and an empty prefix, the key is
     * "_ProfileFragment_EXTRA_userId"; a null class gives "__EXTRA_userId".
     */
    private fun buildKey(propertyName: String, thisClass: Class<*>?, prefix: String) =
        "${prefix}_${thisClass?.simpleName ?: ""}_EXTRA_$propertyName"

    private fun throwUnsupportedType(value: T, property: KProperty<*>): Nothing {
        // error throws an IllegalStateException naming the value's class and the property.
        error("Type ${value.javaClass.canonicalName} of property ${property.name} is not supported")
    }
}
