/*
 * Builds an item container from JSON data. Its view properties come from one delegate, which is
 * built from the same data, and every property getter forwards to that delegate. The "items" array
 * is parsed into ItemInfo children, which getChildBehaviors returns.
 */
package app

import com.urbanairship.json.JsonException
import o.SearchView

class ItemListInfo : ItemContainerInfo<ItemInfo> {
    private val items: List<ItemInfo>
    private val itemList: List<ItemInfo>
    private val delegate: CommonViewProperties

    @Throws(JsonException::class)
    constructor(fid: JsonObjectData) : super() {
        // The delegate is built before "items" is read, so a failure while building it stops
        // construction first.
        delegate = fid.let {
            SearchView.Behavior.asBinder(it)
        }

        // If "items" is missing, a JsonException is thrown, which is the checked failure this
        // constructor declares. If "items" is present but is not a list, a NullPointerException is
        // thrown instead.
        val itemsValue = fid.getList("items") ?: throw JsonException("Missing required field: 'items'")
        // The "items" field must hold a list
        val itemsList = itemsValue.getList()
            ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
        // Each element becomes a map and is wrapped in its own ItemInfo. An empty array gives no
        // children, and nothing is thrown.
        items = itemsList.map { value ->
            ItemInfo(value.toJsonMap())
        }
        // itemList points to the same list as items, and this is the list getChildBehaviors
        // returns.
        itemList = items
    }

    override fun getChildBehaviors(): List<ItemInfo> {
        return itemList
    }

    override fun getCounters(): List<CounterInfo> {
        return delegate.getCounters()
    }

    override fun getCornerRadii(): CornerRadii {
        return delegate.getCornerRadii()
    }

    override fun getStrokeWidth(): StrokeWidth {
        return delegate.getStrokeWidth()
    }

    override fun getBorder(): BorderInfo {
        return delegate.getBorder()
    }

    override fun getMaxLengths(): List<MaxLengthInfo> {
        return delegate.getMaxLengths()
    }

    override fun getInsetsController(): InsetsControllerInfo {
        return delegate.getInsetsController()
    }
}
