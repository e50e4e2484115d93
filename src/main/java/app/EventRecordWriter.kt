/*
 * Serializes each record, writes the bytes to the given BatchWriter and acts on the record type
 * only if that write succeeds. PersistedEvent bytes are passed to the core's persistEvent.
 * Counted, tracked, toggle and flagged events are reported by view id to the core's monitor when
 * it is an EventAwareMonitor. Failed serialization returns false without writing.
 */
package app

/**
 * Serializes records, writes them to a batch and reports each written record to the core.
 */
internal class EventRecordWriter(
    private val serialize: RecordSerializer<Any>,
    private val transport: SdkCore
) : RecordWriter<Any> {
    override fun write(connectTimeout: BatchWriter, cbor: Any): Boolean {
        val msgBytes = RecordSerialization.serializeToBytes(serialize, cbor, transport.logger) ?: return false
        var writeSuccessful = false

        // Locking on this writer keeps each batch write together with its notification, so
        // concurrent writes through one instance cannot interleave them.
        synchronized(this) {
            writeSuccessful = connectTimeout.write(msgBytes, null)
            if (writeSuccessful) {
                handleResult(cbor, msgBytes)
            }
        }
        return writeSuccessful
    }

    fun handleResult(cbor: Any, msgBytes: ByteArray) {
        // Record types not matched here are still written but trigger no follow-up.
        when (cbor) {
            is PersistedEvent -> sendBytes(msgBytes)

            is CountedEvent -> {
                val viewId = cbor.parent.id
                // A missing group or item list counts as 0; a group holding 3 items reports
                // Counted(3).
                val itemCount = cbor.body.group?.items?.size ?: 0
                dispatchEvent(viewId, StoredEvent.Counted(itemCount))
            }

            is TrackedEvent -> {
                val viewId = cbor.parent.id
                dispatchEvent(
                    viewId = viewId,
                    event = StoredEvent.Tracked
                )
            }

            is ToggleEvent ->  {
                // Any flag value other than true dispatches ToggledOff.
                when (cbor.body.flag) {
                    true -> dispatchEvent(cbor.parent.id, StoredEvent.ToggledOn)
                    else -> dispatchEvent(cbor.parent.id, StoredEvent.ToggledOff)
                }
            }

            is FlaggedEvent -> {
                // Only a non-true flag is reported; a true flag dispatches nothing.
                when (cbor.body.flag) {
                    true -> Unit
                    else -> dispatchEvent(cbor.parent.id, StoredEvent.Flagged)
                }
            }
        }
    }

    private fun sendBytes(msgBytes: ByteArray) {
        transport.persistEvent(msgBytes)
    }

    private fun dispatchEvent(
        viewId: String,
        event: StoredEvent
    ) {
        val monitor = MonitorRegistry.get(transport)
        // Monitors of any other type receive nothing.
        if (monitor is EventAwareMonitor) {
            monitor.onEventSent(viewId, event)
        }
    }
}
