/*
 * Wraps another FileStore so bytes are encoded with the codec before each write and decoded after
 * each read. The delegate does the actual file access.
 */
package app

import java.io.File

public class EncryptedFileStorage(
    codec: DataCipher,
    delegate: FileStore,
    logger: SdkLogger
) : FileStore {
    @JvmField
    public val codec: DataCipher = codec
    @JvmField
    public val delegate: FileStore = delegate
    private val logger: SdkLogger = logger

    override fun write(storeFile: File, bytes: ByteArray, storeExistingData: Boolean): Boolean {
        val encodedBytes = codec.encode(bytes)
        // Non-empty input that encodes to nothing counts as a failure. The write is skipped and
        // false is returned. Empty input may still pass through.
        if (bytes.isEmpty().not() && encodedBytes.isEmpty()) {
            logger.log(SdkLogger.Level.ERROR, SdkLogger.Target.USER, { "Encryption of non-empty data produced empty result, aborting write operation." })
            return false
        }
        return delegate.write(storeFile, encodedBytes, storeExistingData)
    }

    /**
     * Each chunk the delegate returns is decoded on its own, and the list order is kept.
     */
    public override fun read(storeFile: File): List<ByteArray> = delegate.read(storeFile).map { codec.decode(it) }

    public companion object
}
