/*
 * Builds an object from a JSON map in three parts. A set of properties is parsed from the whole
 * map. A source type comes from the "type" string inside the required "source" map, and a style is
 * built from the required "style" map. All parsing happens once in the constructor, and a missing
 * required field throws JsonException, so no instance is left with partial state. The six
 * overrides forward to the parsed properties object, while sourceType() and style() return the
 * other two values.
 */
package o

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

class SearchPrefixText @Throws(JsonException::class) constructor(json: JsonMap) : SideSheetBehavior() {
    private val properties: setToolbarTouchscreenBlocksFocus
    private val sourceType: setErrorTextAppearance
    private val style: setErrorIconOnLongClickListener

    init {
        // Parsed from the whole map before any required field is checked.
        properties = SearchView.Behavior.asBinder(json)

        // Each required field is converted to the type it is expected to hold.
        val sourceValue = json.IPackageStatsObserver("source")
            ?: throw JsonException("Missing required field: 'source'")
        // The target class is fixed, so only the JsonMap branch runs and the value comes from
        // createFromParcel(). The cast throws ClassCastException if that result is not a JsonMap.
        val sourceClass: KClass<*> = JsonMap::class
        val source: JsonMap = when (sourceClass) {
            String::class -> sourceValue.read() as JsonMap
            Boolean::class -> sourceValue.asInterface(false) as JsonMap
            Long::class -> sourceValue.onGetStatsCompleted(0L) as JsonMap
            Double::class -> sourceValue.asInterface(0.0) as JsonMap
            Integer::class -> sourceValue.onGetStatsCompleted(0) as JsonMap
            formatId::class -> sourceValue.bc0063cc00630063() as JsonMap
            JsonMap::class -> sourceValue.createFromParcel() as JsonMap
            JsonValue::class -> sourceValue.toJsonValue() as JsonMap
            else ->
                throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field 'source'")
        }

        // The type string is read from inside the source map, not from the top-level json, so
        // "type" must be nested under "source".
        val typeValue = source.IPackageStatsObserver("type")
            ?: throw JsonException("Missing required field: 'type'")
        // Fixed to String, so read() supplies the value.
        val typeClass: KClass<*> = String::class
        val type: String = when (typeClass) {
            String::class -> typeValue.read() as String
            Boolean::class -> typeValue.asInterface(false) as String
            Long::class -> typeValue.onGetStatsCompleted(0L) as String
            Double::class -> typeValue.asInterface(0.0) as String
            Integer::class -> typeValue.onGetStatsCompleted(0) as String
            formatId::class -> typeValue.bc0063cc00630063() as String
            JsonMap::class -> typeValue.createFromParcel() as String
            JsonValue::class -> typeValue.toJsonValue() as String
            else ->
                throw JsonException("Invalid type '${String::class.java.simpleName}' for field 'type'")
        }
        // The type string is resolved through setErrorTextAppearance.asInterface, and only the
        // resolved value is kept, not the string.
        sourceType = setErrorTextAppearance.asInterface.IPackageStatsObserver(type)

        // The factory is fetched before the style field is read, and it turns the style map into
        // the stored style.
        val styleFactory = setErrorIconOnLongClickListener.b006300630063c0063c
        val styleValue = json.IPackageStatsObserver("style")
            ?: throw JsonException("Missing required field: 'style'")
        val styleClass: KClass<*> = JsonMap::class
        val styleJson: JsonMap = when (styleClass) {
            String::class -> styleValue.read() as JsonMap
            Boolean::class -> styleValue.asInterface(false) as JsonMap
            Long::class -> styleValue.onGetStatsCompleted(0L) as JsonMap
            Double::class -> styleValue.asInterface(0.0) as JsonMap
            Integer::class -> styleValue.onGetStatsCompleted(0) as JsonMap
            formatId::class -> styleValue.bc0063cc00630063() as JsonMap
            JsonMap::class -> styleValue.createFromParcel() as JsonMap
            JsonValue::class -> styleValue.toJsonValue() as JsonMap
            else ->
                throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field 'style'")
        }
        style = styleFactory.onGetStatsCompleted(styleJson)
    }

    fun sourceType(): setErrorTextAppearance = sourceType

    fun style(): setErrorIconOnLongClickListener = style

    /**
     * This and each following override returns whatever properties returns for the same call.
     */
    override fun IPackageStatsObserver(): List<setCounterOverflowTextColor> = properties.IPackageStatsObserver()

    override fun `IPackageStatsObserver$Stub`(): setBoxCornerRadiiResources = properties.`IPackageStatsObserver$Stub`()

    override fun asInterface(): setBoxStrokeWidth = properties.asInterface()

    override fun b006300630063c0063c(): setPasswordVisibilityToggleContentDescription = properties.b006300630063c0063c()

    override fun onGetStatsCompleted(): List<setCounterMaxLength> = properties.onGetStatsCompleted()

    override fun onTransact(): setUseWindowInsetsController = properties.onTransact()
}
