/*
 * Writes its fixed string value under its fixed key into a given Bundle.
 */
package o

import android.os.Bundle
import kotlin.jvm.functions.Function1

internal class StringWriter(private val key: String, private val value: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString(key, value)
    }
}
