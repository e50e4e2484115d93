package app

import java.io.InputStream

/**
 * What the encrypted-asset reader works from (the reader itself is a stand-in: see o.DecryptingInputStream).
 */
class StreamDecryptor(
    val input: InputStream,
    val key: IntArray,
    val start: Int,
    val table: ByteArray?,
    val mask: Short,
    val mode: Int,
)
