package o

import app.StreamDecryptor
import java.io.IOException
import java.io.InputStream

/**
 * Stand-in for the encrypted-asset reader: the app's encrypted assets stay hidden, so reading fails
 * with an IOException, which every caller already catches (the setting counts as not configured).
 */
class DecryptingInputStream(private val input: InputStream) : InputStream() {
    constructor(state: DecryptionState) : this(state.input)

    constructor(decryptor: StreamDecryptor) : this(decryptor.input)

    constructor(input: InputStream, key: IntArray, header: ByteArray?, blockSize: Int, padded: Boolean, offset: Int) : this(input)

    override fun read(): Int = throw IOException("encrypted assets are not readable here")

    override fun close() = input.close()
}
