/*
 * Builds a container with exactly one child from a JSON object. The "view" key is parsed into a
 * ViewInfo, which is both the container's own behaviour and the single child. Styling and source
 * data are parsed from the same object by ItemInfoParsers and served through forwarding getters.
 */
package app

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

class SingleViewContainer(json: JsonObject) : ContainerInfo<ItemInfo.ViewItem>(), ItemDescriptor {
    /**
     * Parsed from the whole object before "view" is read, so its failures come first.
     */
    private val delegate: ItemProperties = ItemInfoParsers.parseProperties(json)
    private val sourceInfo: SourceInfo = ItemInfoParsers.parseSourceInfo(json)
    private val behavior: ViewInfo
    /**
     * Always one element, built once in init and shared by every caller.
     */
    private val childList: List<ItemInfo.ViewItem>

    init {
        // A missing "view" throws JsonException naming the field, and a value that getObject
        // cannot return throws NullPointerException.
        val require = json.get("view") ?: throw JsonException("Missing required field: 'view'")
        // Reads the field as the requested JSON type.
        val type: KClass<*> = JsonObject::class
        val extractor: JsonObject = when (type) {
            String::class -> (require.read()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            Boolean::class -> require.getBoolean(false) as Any as JsonObject
            Long::class -> require.getLong(0L) as Any as JsonObject
            Double::class -> require.getDouble(0.0) as Any as JsonObject
            Int::class -> require.getInt(0) as Any as JsonObject
            JsonArray::class -> (require.getArray()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            JsonObject::class -> require.getObject()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            JsonElement::class -> (require.toJsonValue()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            else -> throw JsonException("Invalid type '" + JsonObject::class.java.simpleName + "' for field 'view'")
        }
        behavior = ViewInfo.fromJson(extractor)
        // Must follow the assignment of behavior, since getBehavior reads that field; moving it
        // earlier would wrap an unset value.
        childList = listOf(ItemInfo.ViewItem(getBehavior()))
    }

    override fun getBehavior(): ViewInfo {
        return behavior
    }

    override fun getChildBehaviors(): List<ItemInfo.ViewItem> {
        return childList
    }

    /**
     * The getters from here on forward to the parsed properties, so null means the JSON lacked
     * that setting.
     */
    override fun getCounterOverflowItems(): List<CounterOverflowItem> {
        return delegate.getCounterOverflowItems()
    }

    override fun getBoxCornerRadii(): BoxCornerRadii? {
        return delegate.getBoxCornerRadii()
    }

    override fun getBoxStrokeWidth(): BoxStrokeWidth? {
        return delegate.getBoxStrokeWidth()
    }

    override fun getPasswordToggleDescription(): PasswordToggleDescription? {
        return delegate.getPasswordToggleDescription()
    }

    /**
     * The source key comes from sourceInfo, not from the properties delegate.
     */
    override fun getSourceKey(): String {
        return sourceInfo.getSourceKey()
    }

    override fun getMaxLengths(): List<MaxLength>? {
        return delegate.getMaxLengths()
    }

    override fun getWindowInsets(): WindowInsetsSetting? {
        return delegate.getWindowInsets()
    }
}
