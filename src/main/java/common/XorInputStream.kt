package common

import java.io.InputStream

/**
 * Stand-in for the decoding stream over the app's encoded assets: it decodes nothing and reads as an
 * empty stream.
 */
class XorInputStream(
    source: InputStream,
    key: IntArray,
    start: Int,
    extra: ByteArray?,
    blockSize: Short,
    version: Int,
) : InputStream() {
    override fun read(): Int = -1
}
