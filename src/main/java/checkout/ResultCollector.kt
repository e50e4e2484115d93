/*
 * Singleton that collects JSON strings per enum key until the count set by setCount is reached;
 * reset clears both for reuse.
 */
package checkout

import java.util.EnumMap
import java.util.concurrent.atomic.AtomicInteger
import o.`AutoValue_CrashlyticsReport_FilesPayload_File$Builder`

object ResultCollector {

    // Number of expected entries; 0 means collection has not started
    private val counterA = AtomicInteger(0)
    val values = EnumMap<`AutoValue_CrashlyticsReport_FilesPayload_File$Builder`, String>(`AutoValue_CrashlyticsReport_FilesPayload_File$Builder`::class.java)

    fun isStarted() = counterA.get() != 0

    /**
     * With a count of 3 this is true once three distinct keys are stored; putting a key again
     * replaces its value without raising the size.
     */
    fun isComplete() = this.isStarted() && counterA.get() == values.size

    fun put(builder: `AutoValue_CrashlyticsReport_FilesPayload_File$Builder`, json: String) {
        values[builder] = json
    }

    fun setCount(count: Int) {
        counterA.set(count)
    }

    fun reset() {
        values.clear()
        counterA.set(0)
    }


}
