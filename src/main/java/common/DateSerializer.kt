/*
 * Reads and writes Date values as ISO-8601 instant strings through kotlinx-datetime, converting by
 * epoch milliseconds. parse reads loose text the same way without throwing.
 */
package common

import java.util.Date
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Dates as the server writes them: ISO-8601 instants such as 2026-12-31T23:59:59Z.
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("common.DateSerializer", PrimitiveKind.STRING)

    /**
     * Instant.toString writes UTC; for example, 1000 ms gives 1970-01-01T00:00:01Z.
     */
    override fun serialize(encoder: Encoder, value: Date) =
        encoder.encodeString(Instant.fromEpochMilliseconds(value.time).toString())

    /**
     * Unlike parse, malformed text here throws from Instant.parse instead of giving null.
     */
    override fun deserialize(decoder: Decoder): Date = Date(Instant.parse(decoder.decodeString()).toEpochMilliseconds())

    /** Null, blank or unreadable text gives null. */
    fun parse(text: String?): Date? =
        text?.takeIf { it.isNotBlank() }?.let { runCatching { Date(Instant.parse(it).toEpochMilliseconds()) }.getOrNull() }
}
