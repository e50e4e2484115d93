package core

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.persistence.Serializer
import java.util.Locale

internal fun <T : Any> serialize(
    serializerProvider: Serializer<T>,
    model: T,
    internalLogger: InternalLogger
): ByteArray? {
    // Returns null when the provider returns null or throws; errors are logged, never rethrown.
    try {
        val serializer = serializerProvider.serialize(model)
        if (serializer != null) {
            return serializer.toByteArray()
        }
    } catch (e: Throwable) {
        internalLogger.log(
            InternalLogger.Level.ERROR, listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
            {
                // Locale.US keeps the message text the same on every device locale.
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
