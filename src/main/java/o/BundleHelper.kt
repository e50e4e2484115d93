package o

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Reads values back from bundles. */
object BundleHelper {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> getValue(bundle: Bundle?, key: String): T? = bundle?.get(key) as T?

    /** The parcelable under key, from the saved state if there is one, else from the arguments. */
    inline fun <reified T : Parcelable> readParcelable(savedState: Bundle?, arguments: Bundle?, key: String): T? =
        (savedState ?: arguments)?.let { BundleCompat.getParcelable(it, key, T::class.java) }
}
