/*
 * Serializes a Payload through IdTokenRequester with the given serializer and value provider,
 * returning false when that yields null. Otherwise it passes the string to the Decoder under this
 * instance's lock.
 */
package o

class SerializingProcessor(private val builder: Serializer<Payload>, private val valueProvider: ValueProvider) :
        Processor {
    override fun process(e: Decoder, o: Any?): Boolean {
        return handle(e, o as Payload)
    }
    fun handle(e: Decoder, hash: Payload): Boolean {
        val serializedPayload = IdTokenRequester.request(builder, hash, valueProvider)
        if (serializedPayload == null) {
            return false
        }
        return synchronized(this) { e.decode(serializedPayload, null) }
    }
}
