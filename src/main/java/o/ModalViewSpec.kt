/*
 * Builds a modal view spec from a JSON source, with exactly one child item made from the required
 * 'view' object. Handlers, style, frame, state, actions and layout are delegated to common
 * properties parsed from the same source. Construction throws JsonException when 'view' is absent.
 */
package o

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

class ModalViewSpec @Throws(JsonException::class) constructor(
    source: JsonSource
) : BehaviorSpec<ModalSpec.Item>(null) {

    /**
     * Property initializers run before the init block, so parsing these properties happens before
     * the 'view' field is checked.
     */
    private val properties: CommonViewProperties = source.parseCommonViewProperties()

    private val itemRef: ItemRef

    private val childBehaviors: List<ModalSpec.Item>

    init {
        val viewValue = source.get("view")
            ?: throw JsonException("Missing required field: 'view'")
        // Reads the 'view' field as the expected JSON type
        val viewType: KClass<*> = JsonSource::class
        val viewJson: JsonSource = when (viewType) {
            String::class -> (viewValue.optString()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonSource
            Boolean::class -> viewValue.getBoolean(false) as JsonSource
            Long::class -> viewValue.getLong(0L) as JsonSource
            Double::class -> viewValue.getDouble(0.0) as JsonSource
            Int::class -> viewValue.getInt(0) as JsonSource
            JsonNodeList::class -> (viewValue.optList()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonSource
            // This branch is the one taken, because viewType is JsonSource::class. If optMap
            // yields null, a NullPointerException is thrown rather than a JsonException.
            JsonSource::class -> viewValue.optMap()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            JsonNode::class -> (viewValue.toJsonValue()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonSource
            else -> throw JsonException("Invalid type '${JsonSource::class.java.simpleName}' for field 'view'")
        }
        // The child list is built once here and the same list is returned on every
        // getChildBehaviors call.
        itemRef = ItemRef.Factory.create(viewJson)
        childBehaviors = listOf(
            ModalSpec.Item(itemRef)
        )
    }

    override fun getChildBehaviors(): List<ModalSpec.Item> {
        return childBehaviors
    }

    override fun getHandlers(): List<ViewHandler> {
        return properties.getHandlers()
    }

    override fun getStyle(): ViewStyle {
        return properties.getStyle()
    }

    override fun getFrame(): ViewFrame {
        return properties.getFrame()
    }

    override fun getState(): ViewState {
        return properties.getState()
    }

    override fun getActions(): List<ViewAction> {
        return properties.getActions()
    }

    override fun getLayout(): ViewLayout {
        return properties.getLayout()
    }
}
