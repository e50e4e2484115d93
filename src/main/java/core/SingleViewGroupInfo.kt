/*
 * Builds a view group from one JSON map. The nested "view" map is parsed into the single child's
 * behavior. State, style, title, description, handlers, flags and appearance all come from a
 * delegate that ViewPropertiesFactory creates from the same map. All parsing happens in the
 * constructor, so malformed input fails when the object is built. After that, every getter returns
 * either a stored field or the delegate's answer.
 */
package core

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

// Group that wraps exactly one child view, read from the required "view" field.
class SingleViewGroupInfo(json: JsonDataMap) : ViewGroupInfo<ChildViews.Item>(), ViewProperties {

    private val behavior: ViewInfo
    private val childBehaviors: List<ChildViews.Item>
    private val delegate: ViewProperties

    init {
        // The delegate is built from the whole map before "view" is read, so errors in the shared
        // properties are raised first.
        delegate = ViewPropertiesFactory.create(json)

        // The "view" field is converted according to the expected type, which is always a map here
        val viewValue = json.get("view") ?: throw JsonException("Missing required field: 'view'")
        val viewType: KClass<*> = JsonDataMap::class
        val viewJson: JsonDataMap = when (viewType) {
            String::class -> (viewValue.getString()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonDataMap
            Boolean::class -> viewValue.getBoolean(false) as JsonDataMap
            Long::class -> viewValue.getLong(0L) as JsonDataMap
            Double::class -> viewValue.getDouble(0.0) as JsonDataMap
            Integer::class -> viewValue.getInt(0) as JsonDataMap
            JsonDataList::class -> (viewValue.getList()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonDataMap
            // Only this branch can run, since viewType is fixed above. If getMap yields null, the
            // error is a NullPointerException, not a JsonException.
            JsonDataMap::class -> viewValue.getMap()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            JsonDataValue::class -> (viewValue.toJsonValue()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonDataMap
            else -> throw JsonException("Invalid type '" + JsonDataMap::class.java.simpleName + "' for field 'view'")
        }
        behavior = ViewInfo.fromJson(viewJson)

        // The parsed behavior is wrapped as the list's only item, and this list stays the same for
        // the object's lifetime.
        childBehaviors = listOf(ChildViews.Item(getBehavior()))
    }

    override fun getBehavior(): ViewInfo {
        return behavior
    }

    override fun getChildBehaviors(): List<ChildViews.Item> {
        return childBehaviors
    }

    override fun getState(): ViewState {
        return delegate.getState()
    }

    override fun getStyle(): ViewStyle {
        return delegate.getStyle()
    }

    override fun getTitle(): String {
        return delegate.getTitle()
    }

    override fun getDescription(): ViewDescription {
        return delegate.getDescription()
    }

    override fun getHandlers(): List<ViewHandler> {
        return delegate.getHandlers()
    }

    override fun getFlags(): List<ViewFlag> {
        return delegate.getFlags()
    }

    override fun getAppearance(): ViewAppearance {
        return delegate.getAppearance()
    }

}
