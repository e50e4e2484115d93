package o

/**
 * Writes records through the "session-replay" feature, telling it whether the record's key
 * differs from the previous one, and reports every written record to [dispatcher].
 */
internal class FeatureRecordWriter(
    private val featureRegistry: FeatureRegistry,
    private val dispatcher: RecordListener
) : RecordWriter {

    /**
     * Every key contains two hyphens and can never equal this, so the first record always counts
     * as changed.
     */
    private var lastKey: String = ""

    override fun write(record: ReplayRecord) {
        // Runs before the feature lookup, so lastKey advances even when the feature is absent.
        val notBlocked = hasChanged(record)
        featureRegistry.getFeature("session-replay")?.withWriter(notBlocked) { _, writer ->
            val byteArray = record.payload().toByteArray(Charsets.UTF_8)
            synchronized(this) {
                // Only records the writer accepts are dispatched.
                if (writer.write(byteArray, null)) {
                    dispatch(record)
                }
            }
        }
    }

    private fun dispatch(metadata: ReplayRecord) {
        dispatcher.onRecordWritten(metadata)
    }

    private fun hasChanged(metadata: ReplayRecord): Boolean {
        val newKey = metadata.keyOf()
        val result = lastKey != newKey
        lastKey = newKey
        return result
    }

    /**
     * For example, ids 1, 2 and 3 give "1-2-3".
     */
    private fun ReplayRecord.keyOf(): String =
        "${primaryId()}-${secondaryId()}-${tertiaryId()}"
}
