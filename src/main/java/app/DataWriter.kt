/*
 * Writes an item's bytes to a data file and optional metadata to a second file, enforcing a size
 * limit. write rejects oversize data before any I/O, hands the data to checker, and writes
 * metadata only after that succeeds. A metadata failure is only logged, so the result reflects the
 * data write alone.
 */
package app

import java.io.File
import java.util.Locale

internal class DataWriter(
    private val dataFile: File,
    private val metadataFile: File?,
    private val checker: DataFileWriter,
    private val writer: MetadataFileWriter,
    private val limits: WriteLimits,
    private val internalLogger: InternalLogger
) : ItemWriter {

    @Suppress("ComplexMethod")
    override fun write(data: ByteArray, metadata: ByteArray?): Boolean {
        // Empty data writes nothing, metadata included, yet still returns true.
        if (data.isNotEmpty()) {
            if (!checkItemSize(data.size)) return false
            val wroteSuccessfully = checker.writeData(dataFile, data, true)
            if (!wroteSuccessfully) return false
            // Skipped when metadata is null or empty, or when no metadata file was given.
            if (metadata?.isNotEmpty() == true && metadataFile != null) {
                writeMetadata(metadataFile, metadata)
            }
        }
        return true
    }

    private fun checkItemSize(size: Int): Boolean {
        val totalSize = limits.maxItemSize()
        // With a limit of 100, size 100 passes and 101 is logged and rejected.
        return if (size <= totalSize) {
            true
        } else {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                { String.format(Locale.US, MSG_BLOCKED_BIG_SIZE, size, limits.maxItemSize()) }
            )
            false
        }
    }

    private fun writeMetadata(metadataFile: File, metadata: ByteArray) {
        if (!writer.writeData(metadataFile, metadata, false)) {
            internalLogger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                { String.format(Locale.US, MSG_UNABLE_TO_WRITE_METADATA, metadataFile.path) }
            )
        }
    }

    companion object {
        internal const val MSG_BLOCKED_BIG_SIZE =
            "Can't write data with size %d (max item size is %d)"
        internal const val MSG_UNABLE_TO_WRITE_METADATA =
            "Unable to write metadata file: %s"
    }
}
