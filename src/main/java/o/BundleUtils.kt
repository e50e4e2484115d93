/*
 * Builds a Bundle from key-value pairs by matching each value's runtime type to the matching
 * Bundle put method. It throws IllegalArgumentException for any unsupported value or array element
 * type.
 */
package o

import android.os.Bundle
import androidx.core.app.BundleCompat
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Builds a [Bundle] from [pairs] of key-value pairs.
 *
 * - Each value should be one of the types that [Bundle] can hold; any other type throws
 *   [IllegalArgumentException]
 */
@Suppress("UNCHECKED_CAST", "NestedBlockDepth")
inline fun bundleOfPairs(vararg pairs: Pair<String, Any?>): Bundle {
  // Sized to the pair count, so a single pass fills it without growing.
  val bundle = Bundle(pairs.size)

  // Bundle puts replace earlier entries, so with a repeated key the last pair wins.
  for ((key, value) in pairs) {
    when (value) {
      // A null value still creates the key, stored through putString with a null value.
      null -> bundle.putString(key, null)
      // Scalars
      is Boolean -> bundle.putBoolean(key, value)
      is Byte -> bundle.putByte(key, value)
      is Char -> bundle.putChar(key, value)
      is Double -> bundle.putDouble(key, value)
      is Float -> bundle.putFloat(key, value)
      is Int -> bundle.putInt(key, value)
      is Long -> bundle.putLong(key, value)
      is Short -> bundle.putShort(key, value)
      // References
      is Bundle -> bundle.putBundle(key, value)
      is CharSequence -> bundle.putCharSequence(key, value)
      is Parcelable -> bundle.putParcelable(key, value)
      is Size -> bundle.putSize(key, value)
      is SizeF -> bundle.putSizeF(key, value)
      // Scalar arrays
      is BooleanArray -> bundle.putBooleanArray(key, value)
      is ByteArray -> bundle.putByteArray(key, value)
      is CharArray -> bundle.putCharArray(key, value)
      is DoubleArray -> bundle.putDoubleArray(key, value)
      is FloatArray -> bundle.putFloatArray(key, value)
      is IntArray -> bundle.putIntArray(key, value)
      is LongArray -> bundle.putLongArray(key, value)
      is ShortArray -> bundle.putShortArray(key, value)
      // Object arrays
      is Array<*> -> when {
        // Order matters: String arrays must be tested before CharSequence arrays because String is
        // a CharSequence, so arrayOf("a") goes to putStringArray.
        Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!) ->
          bundle.putParcelableArray(key, value as Array<Parcelable>)
        String::class.java.isAssignableFrom(value.javaClass.componentType!!) ->
          bundle.putStringArray(key, value as Array<String>)
        CharSequence::class.java.isAssignableFrom(value.javaClass.componentType!!) ->
          bundle.putCharSequenceArray(key, value as Array<CharSequence>)
        // Any other Serializable array is stored whole as one Serializable value, not element by
        // element.
        Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!) ->
          bundle.putSerializable(key, value as Serializable)
        else -> {
          // For example, arrayOf<Any>("a") has component type java.lang.Object, which is not
          // Serializable, so it reaches this throw.
          val valueType = value.javaClass.componentType!!.canonicalName
          throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
        }
      }
      is Serializable -> bundle.putSerializable(key, value)
      is IBinder -> BundleCompat.putBinder(bundle, key, value)
      else -> {
        // Reached by any value matched by no branch above, naming its class and key in the
        // message.
        val valueType = value.javaClass.canonicalName
        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
      }
    }
  }

  return bundle
}
