/*
 * Turns a value of type T into a nullable string and may throw JSONException.
 */
package o

import org.json.JSONException

interface Serializer<T> {
    @Throws(JSONException::class)
    fun serialize(optionExtension: T): String?

    companion object
}
