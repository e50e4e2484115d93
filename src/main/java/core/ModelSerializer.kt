/*
 * Turns a model into bytes through the given Serializer, logging any failure to the user and
 * telemetry targets instead of letting it escape.
 */
package core

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.persistence.Serializer
import java.util.Locale

internal fun <T : Any> serialize(
    serializer: Serializer<T>,
    model: T,
    internalLogger: InternalLogger
): ByteArray? {
    // Returns null when the serializer returns null or throws; errors are logged, never rethrown.
    try {
        val serialized = serializer.serialize(model)
        if (serialized != null) {
            // Kotlin's toByteArray encodes the string as UTF-8.
            return serialized.toByteArray()
        }
    } catch (e: Throwable) {
        internalLogger.log(
            InternalLogger.Level.ERROR, listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
            {
                // The message is built only when the lambda is called, names just the model's
                // class and is formatted with Locale.US.
                String.format(
                    Locale.US,
                    "Error serializing %s model",
                    model.javaClass.simpleName
                )
            },
            e
        )
    }
    return null
}
