// Stand-in for the device-risk vendor SDK (not served by any registry): only the members this app calls.
package com.belnevio.sse.ext

import android.util.Log

/** Lower-case hex of the bytes, two digits each. */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }

/** Logs the exception. */
fun Throwable.bio() {
    Log.w("MME", message, this)
}
