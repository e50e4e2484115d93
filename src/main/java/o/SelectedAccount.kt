/*
 * Turns values, resource IDs and views into display strings.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.view.View

fun GooglePlayServicesUtilLight.toJson(value: Any): String {
    val result = asInterface(value)
    return if (result.isNullOrEmpty()) {
        ""
    } else {
        result
    }
}

/**
 * Falls back to "0x" plus HexFormatter output when the context is null or the ID has no entry.
 */
fun Context?.idToString(id: Int): String = try {
    this?.resources?.getResourceEntryName(id) ?: toHexFallback(id)
} catch (e: Resources.NotFoundException) {
    toHexFallback(id)
}

private fun toHexFallback(id: Int): String {
    return "0x${HexFormatter.format(id)}"
}

/**
 * Anonymous and local classes have no canonical name, so simpleName is used.
 */
fun View.viewClassName(): String = javaClass.canonicalName ?: javaClass.simpleName
