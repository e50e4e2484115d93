package o

import android.util.Base64

/***
 * Factory for creating [EncodedKey] instances.
 *
 * This factory retrieves the key from the storage holder and encodes it into Base64 format.
 */
object KeyCharsFactory : (ResolutionScope, ResolutionParams) -> EncodedKey {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): EncodedKey {
        return create(scope, params)
    }

    fun create(scope: ResolutionScope, params: ResolutionParams): EncodedKey {
        val storageBundle = scope.resolve<StorageBundle>(StorageBundle::class, null, null)
        // Each step may yield null if the holder or key is absent.
        val key = storageBundle.keyHolder()?.secretKey()?.encoded
        // 11 = NO_PADDING | NO_WRAP | URL_SAFE
        val base64String = Base64.encodeToString(key, 11)
        // A 16-byte key encodes to 22 URL-safe characters with no padding or line breaks; it is
        // returned as a CharArray rather than a String.
        return EncodedKey(base64String.toCharArray())
    }
}
