/*
 * Bundles a source reader, sink writer and event encoder, and builds a tracer and a Payload-typed
 * encoder at construction.
 */
package app

class DataPipeline(
    private val reader: SourceReader,
    private val writer: SinkWriter,
    private val encoder: EventEncoder = EventEncoder.DEFAULT
    ) {
    private val tracer = Tracer()
    private val userEncoder = TypedEncoder<Payload>(encoder)

    /**
     * Builds the reader from a resource id and keeps the default encoder.
     */
    constructor(
        resourceId: ResourceId,
        writer: SinkWriter
        ) : this(SourceReader(resourceId), writer)

}
