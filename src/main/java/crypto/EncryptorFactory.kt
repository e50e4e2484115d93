/*
 * Returns a new EncryptorV3 bound to the given context on every call.
 */
package crypto

import android.content.Context

internal object EncryptorFactory {

    @JvmStatic
    fun create(context: Context): Encryptor {
        return EncryptorV3(context)
    }
}
