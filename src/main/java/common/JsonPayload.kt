/*
 * Holds JSON text as a string and converts it to and from UTF-8 bytes; fromBytes wraps bytes only
 * after JsonDecoder2 parses them and reads an object, and equality and hashing compare the text
 * alone.
 */
package common

import com.google.gson.JsonParseException

class JsonPayload(val content: String = "") {

    fun toBytes() = content.toByteArray()

    companion object {
        @Throws(JsonParseException::class)
        fun fromBytes(p0: ByteArray): JsonPayload {

            return try {
                // The parsed result is thrown away; this call only makes bad input throw before
                // the unchanged text is wrapped.
                JsonDecoder2.parse(String(p0)).asObject()
                JsonPayload(String(p0))
            } catch (iae : IllegalStateException) {
                throw JsonParseException(iae)
            } catch (cce : ClassCastException) {
                throw JsonParseException(cce)
            } catch (nfe : NumberFormatException) {
                throw JsonParseException(nfe)
            } catch (npe : NullPointerException) {
                throw JsonParseException(npe)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonPayload) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "CctBackendFactory(onGetStatsCompleted=$content)"
    }
}
