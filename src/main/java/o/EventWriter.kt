/*
 * Contract for event writers: a format, label and description, a write call, and configuration
 * with a sender.
 */
package o

internal interface EventWriter {
    val format: EventFormat

    val label: String

    val description: String

    fun write(
        offset: String,
        writeBuffer: String,
        buffer: String,
        btc: Map<String, Any>,
    )

    fun configure(sender: EventSender)
}
