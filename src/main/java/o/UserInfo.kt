/*
 * Holds optional user fields plus free-form extras and converts them to and from a JSON object.
 * toJson writes id, name and email under fixed keys and adds the remaining extras after them. The
 * Mapper companion reads such an object back, separating those three keys from the rest. Parse
 * failures surface as JsonParseException.
 */
package o

import com.google.gson.JsonParseException
import org.json.JSONException

data class UserInfo(
    val userId: String? = null,
    val name: String? = null,
    val email: String? = null,
    val extras: Map<String, Any?> = emptyMap()
) {
    @Throws(JSONException::class)
    fun toJson(): JsonNode {

        val json = RumEventModel()

        userId?.let { json.put("id", userId) }
        name?.let { json.put("name", name) }
        email?.let { json.put("email", email) }

        for ((key, value) in extras) {
            // Extras named id, name or email are skipped, so they never overwrite the dedicated
            // fields. For example, extras {id: 7} with a null userId produce no id at all.
            if (key !in reservedKeys) {
                json.put(key, JsonConverter.convert(value))
            }
        }

        return json
    }

    override fun toString(): String {
        return "1(b006300630063c0063c=" + userId + ", asInterface=" + name +
            ", IPackageStatsObserver\$Stub=" + email + ", IPackageStatsObserver=" + extras + ")"
    }

    companion object Mapper {

        val reservedKeys = arrayOf("id", "name", "email")

        @JvmStatic
        @Throws(JsonParseException::class)
        fun fromJson(json: String): UserInfo {
            return try {
                // Failures inside fromJsonObject already arrive as JsonParseException. An
                // IllegalStateException from parse or asObject is wrapped here with the same
                // message.
                fromJsonObject(JsonDecoder2.parse(json).asObject())
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            }
        }

        @JvmStatic
        @Throws(JsonParseException::class)
        fun fromJsonObject(json: RumEventModel): UserInfo {
            return try {
                val userId = json.get("id")?.asString()
                val name = json.get("name")?.asString()
                val email = json.get("email")?.asString()

                val extras = mutableMapOf<String, Any?>()
                // Every non-reserved entry is kept as the raw value from entrySet and is not run
                // back through any conversion.
                for ((key, value) in json.entrySet()) {
                    if (key !in reservedKeys) {
                        extras[key] = value
                    }
                }
                return UserInfo(userId, name, email, extras)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            }
        }
    }
}
