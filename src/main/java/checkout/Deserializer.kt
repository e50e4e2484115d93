/*
 * Base for parsers that turn JSON text into a typed result, raising AccessCheckoutException for
 * parse and lookup failures. A subclass's parse passes a lambda to deserialize that reads fields
 * through the protected helpers; getRequired builds on getOptional, so a missing key and a
 * wrong-typed value get different messages.
 */
package checkout

import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class Deserializer<T> {

    abstract fun parse(json: String): T

    protected fun deserialize(json: String, parser: (String) -> T): T {

        // Empty input gets its own message rather than a generic JSON error.
        if (json.isEmpty()) throw AccessCheckoutException("Cannot deserialize empty string")

        try {
            return parser(json)
        } catch (e: JSONException) {
            throw AccessCheckoutException("Cannot interpret json: $json", e)
        }
    }

    protected open fun getString(json: JSONObject, key: String): String = getRequired(json, key, String::class)

    protected fun getArray(json: JSONObject, key: String): JSONArray {
        return try {
            json.getJSONArray(key)
        } catch (e: JSONException) {
            throw AccessCheckoutException("Missing array: '$key'", e)
        }
    }

    /**
     * optJSONObject gives null for an absent key or a non-object value, so both are reported as a
     * missing object.
     */
    protected fun getObject(json: JSONObject, key: String): JSONObject = json.optJSONObject(key).requireNonNull(key, "object")

    protected fun <T : Any> getRequired(json: JSONObject, key: String, clazz: KClass<out T>) =
        getOptional(json, key, clazz) ?: throw AccessCheckoutException("Missing property: '$key'")

    /**
     * Returns null when the property is missing; throws when it has the wrong type.
     */
    protected fun <T : Any> getOptional(json: JSONObject, key: String, clazz: KClass<out T>): T? {

        val value = try {
            getValue(json, key)
        } catch (e: AccessCheckoutException) {
            // A missing key becomes null here; getRequired then throws its own Missing property
            // error.
            return null
        }

        return try {
            clazz.javaObjectType.cast(value)
        } catch (e: ClassCastException) {
            // A string value read with Int::class ends up here and is reported as expected 'Int'.
            throw AccessCheckoutException("Invalid property type: '$key', expected '${clazz.simpleName}'", e)
        }
    }

    private fun getValue(json: JSONObject, key: String): Any {
        return try {
            json.get(key)
        } catch (e: JSONException) {
            throw AccessCheckoutException("Missing property: '$key'", e)
        }
    }

    private fun <T : Any> T?.requireNonNull(key: String, type: String): T {
        if (this == null) throw AccessCheckoutException("Missing $type: '$key'")
        return this
    }

}
