/*
 * Reads the app's version name once per process and compares dotted version strings numerically.
 * getVersionName keeps its result in cachedVersionName. compareVersions calls parseVersionParts to
 * turn each string into integer parts, then compares them part by part.
 */
package o

import android.content.Context
import android.content.pm.PackageManager

object AppVersion {
    private var cachedVersionName: String? = null

    fun getVersionName(context: Context): String {
        val version: String? = cachedVersionName
        // The result is cached even when it is the empty string from a missing package, so later
        // calls never query the PackageManager again.
        return version ?: run {
            val pkgName = context.packageName

            @Suppress("DEPRECATION")
            try {
                var name = context.packageManager.getPackageInfo(pkgName, 0).versionName ?: ""

                // Drops everything from the first hyphen, so 1.2.3-beta becomes 1.2.3.
                if (name!!.contains("-")) {
                    name = name.substring(0, name.indexOf("-"))
                }
                name
            } catch (nfe: PackageManager.NameNotFoundException) {
                ""
            }
        }.also {
            cachedVersionName = it
        }
    }

    private fun parseVersionParts(version: String): IntArray? {
        if (version.isEmpty()) return null
        val versionParts = version.split(Regex("\\.")).toTypedArray()
        var endIndex = versionParts.size
        // Trailing empty parts are trimmed, so 1.2. parses as [1, 2]. An empty part elsewhere, as
        // in 1..2, fails toInt and yields null.
        while (endIndex > 0 && versionParts[endIndex - 1].isEmpty()) {
            endIndex--
        }
        try {
            return IntArray(endIndex) { i -> versionParts[i].toInt() }
        } catch (igrored: NumberFormatException) {
        }
        return null
    }

    fun equalsValues(value1: Any?, value2: Any): Boolean {
        if (value1 === value2) return true
        return value1 != null && (value1 == value2)
    }

    fun compareVersions(version1: String, version2: String, defaultResult: Boolean): Int {
        if (equalsValues(version1, version2)) {
            return 0
        }
        val parts1 = parseVersionParts(version1)
        val parts2 = parseVersionParts(version2)
        if (parts1 contentEquals parts2) {
            return 0
        }
        if (parts1 == null) {
            return if (defaultResult) 0 else -1
        }
        if (parts2 == null) {
            return if (defaultResult) 0 else 1
        }
        val count = maxOf(parts1.size, parts2.size)
        for (i in 0 until count) {
            // A version that is a prefix of the other sorts lower, so 1 against 1.0 gives -1.
            // Otherwise the raw difference of the first unequal parts is returned, for example 3
            // for 1.5 against 1.2.
            if (i >= parts1.size) return -1
            if (i >= parts2.size) return 1
            val diff = parts1[i] - parts2[i]
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }

    class OnEventListener
}
