/*
 * Reads typed values out of Android Bundles by key and casts whatever Bundle.get returns to the
 * caller's type. readOrNull and findValue do the lookups, the readValue overloads put a default on
 * top of them, and requireValue throws instead of returning null.
 */
package o

import android.os.Bundle

@Suppress("UNCHECKED_CAST", "DEPRECATION")
object BundleReader {
    fun <T> readOrNull(bundle: Bundle?, key: String?): T? {
        // A null bundle makes the safe call yield null, which fails the == true test, so a null
        // bundle and an absent key both return null.
        if (bundle?.containsKey(key) == true) {
            val value = bundle.get(key)
            return value as T
        }
        return null
    }

    fun <T> requireValue(bundle: Bundle?, key: String): T {
        // A key that is present but mapped to null counts as missing here, so the call throws
        // rather than returning null.
        if (bundle != null && bundle.containsKey(key) && bundle.get(key) != null) {
            val value = bundle.get(key)
            return value as T
        }
        throw IllegalArgumentException("Missing mandatory value in Bundle with key: $key")
    }

    fun <T> readValue(bundle: Bundle?, key: String?, defaultValue: T): T {
        val value = readOrNull<T>(bundle, key)
        return if (value == null) defaultValue else value
    }

    fun <T> readValue(bundle: Bundle?, subBundle: Bundle?, key: String?, defaultValue: T): T {
        // A null value in bundle falls through to subBundle, and defaultValue is used only when
        // both give null.
        val value = findValue<T>(bundle, subBundle, key)
        return if (value == null) defaultValue else value
    }

    /**
     * Looks the key up in [bundle] first and falls back to [subBundle] when it holds no value there.
     */
    fun <T> findValue(bundle: Bundle?, subBundle: Bundle?, key: String?): T? =
            if (bundle != null && bundle.containsKey(key) && bundle.get(key) != null) bundle.get(
                key
            ) as T else if (subBundle != null && subBundle.containsKey(key) && subBundle.get(key) != null) subBundle.get(
                key
            ) as T else null
}
