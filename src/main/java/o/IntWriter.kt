/*
 * Writes its fixed int value under its fixed key into a given Bundle.
 */
package o

import android.os.Bundle
import kotlin.jvm.functions.Function1

internal class IntWriter(private val key: String, private val value: Int) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putInt(key, value)
    }
}
