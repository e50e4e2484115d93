/*
 * Serializes each value delivered through onResult and checks its byte size against the configured
 * max item size. Oversized data is logged as an error and dropped; other data is written through
 * the sink to the storage's writable file.
 */
package o

internal open class SizeWriter<T : Any>(
    @JvmField val storage: FileStorage,
    @JvmField val serializer: Serializer<T>,
    @JvmField val writer: Sink,
    @JvmField val logger: InternalLogger,
    val config: Config,
) : Upstream<T> {

    override fun onResult(value: T) {
        writeValue(value)
    }

    private fun writeValue(value: T) {
        val bytes = SerializationHelper.toBytes(serializer, value, logger) ?: return
        // The instance lock makes concurrent onResult calls run their size check, file lookup and
        // write one at a time.
        synchronized(this) { writeBytes(bytes) }
    }

    private fun writeBytes(bytes: ByteArray): Boolean {
        if (!isWithinLimit(bytes.size)) {
            return false
        }
        val file = storage.writableFile() ?: return false
        return writer.write(file, bytes, false)
    }

    private fun isWithinLimit(size: Int): Boolean {
        // A size equal to the max still passes; only strictly larger items are rejected.
        if (size > config.maxItemSize()) {
            logger.log(
                level = InternalLogger.Level.ERROR,
                targets =
                    listOf(
                        InternalLogger.Target.USER,
                        InternalLogger.Target.TELEMETRY,
                    ),
                messageBuilder = SizeErrorMessage(size, this),
            )
            return false
        }
        return true
    }

    companion object
}
