/*
 * Keeps JSONObjects in a single shared concurrent map by string key; get returns null for keys
 * never put.
 */
package o

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object JsonCache {

    private val cache = ConcurrentHashMap<String, JSONObject>()

    @JvmStatic
    fun get(
        key: String
    ): JSONObject? =
        cache[key]

    @JvmStatic
    fun put(
        key: String,
        value: JSONObject
    ) {
        cache[key] = value
    }
}
