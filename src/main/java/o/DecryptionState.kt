package o

import java.io.InputStream

/**
 * What the encrypted-asset reader works from: the asset stream, its size, key and tables.
 */
class DecryptionState(
    val input: InputStream,
    val size: Int,
    val key: ByteArray,
    val tables: Array<ByteArray>,
)
