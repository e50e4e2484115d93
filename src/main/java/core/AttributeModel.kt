/*
 * Builds an attribute model from a JSON map: the constructor parses identity, validation rules,
 * the attribute key and the attribute value up front, and may throw JsonException. Identifier and
 * required-flag queries are then answered by the parsed helper objects rather than by reading the
 * JSON again.
 */
package core

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

public class AttributeModel @Throws(JsonException::class) constructor(json: JsonMap) :
    BaseModel(json),
    Identifiable {
    private val identifiable: Identifiable
    private val validation: ValidationInfo
    public val attributeKey: AttributeKey?

    /**
     * Returns the attribute value.
     *
     * @return The attribute value, or null if the JSON has none.
     */
    public val attributeValue: JsonValue?

    init {
        this.identifiable = ModelParsers.identifiableFromJson(json)
        this.validation = ModelParsers.validationFromJson(json)
        this.attributeKey = AttributeKey.fromJson(json)

        // Reads "attribute_value" as the requested type; here that type is JsonValue.
        val type: KClass<*> = JsonValue::class
        // A missing "attribute_value" key leaves the value null without entering the when; with
        // the type set to JsonValue, the matching branch returns the value as-is through
        // toJsonValue.
        this.attributeValue = json.get("attribute_value")?.let { value ->
            when(type) {
                String::class -> value.optString() as JsonValue
                Boolean::class -> value.getBoolean(false) as JsonValue
                Long::class -> value.getLong(0L) as JsonValue
                Double::class -> value.getDouble(0.0) as JsonValue
                Int::class -> value.getInt(0) as JsonValue
                JsonList::class -> value.optList() as JsonValue
                JsonMap::class -> value.optMap() as JsonValue
                JsonValue::class -> value.toJsonValue()
                else -> {
                    throw JsonException("Invalid type '${JsonValue::class.java.simpleName}' for field 'attribute_value'")
                }
            }
        }
    }

    /**
     * Delegates to the identity parsed in init.
     */
    override fun getIdentifier(): String? {
        return identifiable.getIdentifier()
    }

    fun isRequired(): Boolean {
        return validation.isRequired()
    }
}
