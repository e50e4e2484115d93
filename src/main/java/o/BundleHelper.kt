package o

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Reads values back from bundles. */
object BundleHelper {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> getValue(bundle: Bundle?, key: String): T? = bundle?.get(key) as T?

    /** The list under key, or an empty list when there is none. */
    fun <T> getList(bundle: Bundle?, key: String): List<T> = getValue<List<T>>(bundle, key).orEmpty()

    /** The parcelable under key, from the saved state if there is one, else from the arguments. */
    inline fun <reified T : Parcelable> readParcelable(savedState: Bundle?, arguments: Bundle?, key: String): T? =
        (savedState ?: arguments)?.let { BundleCompat.getParcelable(it, key, T::class.java) }
}
