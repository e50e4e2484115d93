package o

/**
 * Stand-in for the key step of the encrypted-asset reader: the assets stay hidden here, so the key
 * is left as it is (see [DecryptingInputStream]).
 */
object XorCipher {
    fun transform(key: ByteArray, seed: Byte, mask: Long) = Unit
}
