/*
 * Wraps an output stream, counting each byte written and passing each count to the listener chosen
 * by setListener. Batch notifiers hear of progress once the count has grown by the step from
 * StatusCallback.threshold() since the last report, or has reached limit. They hear once more on
 * close, after every listener is flushed.
 */
package app

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

class ProgressTrackingOutputStream(
    out: OutputStream,
    private val listenerKey: CallbackBatch,
    private val listeners: Map<WriteKey, ByteCountListener>,
    val limit: Long
) : FilterOutputStream(out), ListenerTarget {
    private var bytesAtLastNotify: Long = 0

    private val notifyStep: Long = StatusCallback.threshold()

    private var listener: ByteCountListener? = null

    var bytesWritten: Long = 0
        private set

    private fun recordBytes(c: Long) {
        listener?.onBytesWritten(c)
        bytesWritten += c
        // With a step of 100 and a last report at 0, writes of 60 then 50 notify only after the
        // second, at 110; once at or past limit, every write that adds bytes notifies.
        if (bytesWritten >= bytesAtLastNotify + notifyStep || bytesWritten >= limit) {
            notifyListeners()
        }
    }

    private fun notifyListeners() {
        // Skips when nothing was written since the last report, so close right after a report
        // sends no duplicate.
        if (bytesWritten > bytesAtLastNotify) {
            for (stub in listenerKey.stubs()) {
                if (stub is CallbackBatch.Notifier) {
                    // Posts to the batch's handler when it has one, otherwise notifies on this thread.
                    val handler = listenerKey.handler
                    val single: Boolean? = handler?.post {
                        stub.notifyListener(listenerKey, bytesWritten, limit)
                    }
                    if (single == null) {
                        stub.notifyListener(listenerKey, bytesWritten, limit)
                    }
                }
            }
            bytesAtLastNotify = bytesWritten
        }
    }

    override fun setListener(listener: WriteKey?) {
        // A key with no entry in listeners leaves no listener.
        this.listener = if (listener != null) listeners[listener] else null
    }

    @Throws(IOException::class)
    override fun write(byteArr: ByteArray) {
        out.write(byteArr)
        recordBytes(byteArr.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(byteArr: ByteArray, offset: Int, size: Int) {
        out.write(byteArr, offset, size)
        recordBytes(size.toLong())
    }

    @Throws(IOException::class)
    override fun write(byteValue: Int) {
        out.write(byteValue)
        recordBytes(1)
    }

    @Throws(IOException::class)
    override fun close() {
        super.close()
        for (value in listeners.values) {
            value.flush()
        }
        notifyListeners()
    }
}
