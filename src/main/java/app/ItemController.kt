/*
 * Keeps a filtered list of items and reports them to a listener as added or removed, depending on
 * the latest value from a ValueSource. The controller observes the source only while it holds at
 * least one item. Changes to the listener, the items or the value each resend the current state.
 */
package app

import o.`SavedStateRegistry$$ExternalSyntheticLambda0`

abstract class ItemController<T>(
    private val callback: ValueSource<T>
) : ValueObserver<T> {
    private var listener: ItemsListener? = null
    private var value: T? = null
    private val items: MutableList<`SavedStateRegistry$$ExternalSyntheticLambda0`> = mutableListOf()
    private val names: MutableList<String> = mutableListOf()

    interface ItemsListener {
        fun onItemsAdded(items: List<`SavedStateRegistry$$ExternalSyntheticLambda0`>)
        fun onItemsRemoved(items: List<`SavedStateRegistry$$ExternalSyntheticLambda0`>)
    }

    abstract fun acceptsItem(item: `SavedStateRegistry$$ExternalSyntheticLambda0`): Boolean

    abstract fun acceptsValue(value: T): Boolean

    fun setListener(listener: ItemsListener?) {
        // The identity check skips resetting the same listener, and a new listener receives the
        // current items at once.
        if (this.listener !== listener) {
            this.listener = listener
            notifyListener(listener, value)
        }
    }

    fun replaceItems(items: Iterable<`SavedStateRegistry$$ExternalSyntheticLambda0`>) {
        this.items.clear()
        this.names.clear()
        this.items.addAll(items.filter(::acceptsItem))
        this.names.addAll(this.items.map { lambda -> lambda.`IPackageStatsObserver$Stub$dppppp` })

        // Observing only while items exist means an empty controller gets no value updates, and
        // the last value it received is kept.
        if (this.items.isEmpty()) {
            callback.removeObserver(this)
        } else {
            callback.addObserver(this)
        }
        notifyListener(listener, value)
    }

    /**
     * Unlike replaceItems, clearing sends no notification to the listener.
     */
    fun clearItems() {
        if (items.isNotEmpty()) {
            items.clear()
            names.clear()
            callback.removeObserver(this)
        }
    }

    fun isTracked(itemName: String): Boolean {
        val value = value

        // An item counts as tracked only when a value has arrived, acceptsValue accepts it, and
        // the name belongs to a kept item.
        return value != null && acceptsValue(value) && itemName in names
    }

    private fun notifyListener(listener: ItemsListener?, value: T?) {
        if (items.isNotEmpty() && listener != null) {
            // A null value, as before any update, counts as added; only a value that acceptsValue
            // rejects reports the items as removed.
            if (value != null && !acceptsValue(value)) {
                listener.onItemsRemoved(items)
            } else {
                listener.onItemsAdded(items)
            }
        }
    }

    override fun onValueChanged(value: T?) {
        this.value = value

        notifyListener(listener, value)
    }
}
