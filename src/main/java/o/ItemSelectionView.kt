package o

import android.content.Context
import android.util.AttributeSet

/**
 * A view that displays a list of items and allows the user to select one item.
 */
class ItemSelectionView(context: Context, attrs: AttributeSet?) :
    ItemContainerView(context, attrs) {

    /**
     * The position of the currently selected item.
     */
    private var checkedPosition: Int? = null

    /**
     * A listener that is notified when the selection changes.
     */
    private var onSelectionChangedListener: OnSelectionChangedListener? = null

    /**
     * Set the position of the checked item.
     */
    fun setCheckedPosition(position: Int?) {
        // This overload only stores the position; item check states are not updated and no refresh
        // happens.
        this.checkedPosition = position
    }

    /**
     * Set a listener that is notified when the selection changes.
     */
    fun setOnChangeListener(listener: OnSelectionChangedListener?) {
        this.onSelectionChangedListener = listener
    }

    /**
     * When an item is clicked, check the item and call the listener.
     */
    override fun onItemClick(position: Item) {
        // Clicking the already selected item, or any item while disabled, changes nothing and does
        // not notify the listener.
        if (position.isSelected || !isEnabled) {
            return
        }

        // Uncheck the previous item before recording the new position, so only one item stays
        // checked.
        checkedPosition?.let {
            items.getOrNull(it)?.uncheck()
        }
        checkedPosition = items.indexOf(position)
        position.check()
        refreshItems()
        // The listener is told after the refresh, with the new index.
        checkedPosition?.let { onSelectionChangedListener?.onSelectionChanged(it) }
    }

    /**
     * Listener that is called when the selection changes.
     */
    fun interface OnSelectionChangedListener {
        fun onSelectionChanged(position: Int)
    }

    /**
     * The position of the currently selected item.
     */
    val selectedPosition: Int
        get() = checkedPosition ?: -1

    /**
     * Set the position of the currently selected item.
     */
    fun setCheckedPosition(pos: Int) {
        checkedPosition = pos

        // Exactly the item at pos ends up checked; an out-of-range pos leaves every item
        // unchecked. The listener is not called.
        for ((position, item) in items.withIndex()) {
            if (pos == position) {
                item.check()
            } else {
                item.uncheck()
            }
        }

        refreshItems()
    }
}
