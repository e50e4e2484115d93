/*
 * A FrameLayout that inflates a SelectionSpinner, fills it with Item entries through one
 * ItemAdapter and passes picks on to a SelectionListener. String lists are wrapped as SpinnerEntry
 * items and then follow the same path as Item lists: setItems stores the list and flag, and
 * updateAdapter creates the adapter the first time a non-empty list arrives, then updates it. The
 * callback reads the current item, selectedIndex and flagged to decide whether to keep a selection
 * or snap back.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout

@Deprecated(message = "")
class ItemSpinner : FrameLayout {
    private var spinner: SelectionSpinner? = null
    private var listener: SelectionListener? = null
    private var items: List<Item<*>> = ArrayList()
    private var adapter: ItemAdapter? = null
    /**
     * Last accepted position, starting at 0; picks of items that aren't selectable return the
     * spinner here.
     */
    private var selectedIndex = 0
    private var flagged = false

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflateSpinner(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSpinner(context)
    }

    constructor(context: Context) : super(context) {
        inflateSpinner(context)
    }

    private fun inflateSpinner(context: Context) {
        // Inflated without a root, then added to fill this layout in both dimensions (-1).
        spinner = inflate(context, AppResources.Ids.itemSpinner, null) as SelectionSpinner
        addView(spinner, LayoutParams(-1, -1))
    }

    fun setItems(
        texts: List<String>,
        text: String?,
        canSelectCurrent: Boolean,
    ) {
        setItems(texts, text, canSelectCurrent, false, null)
    }

    fun setItems(
        texts: List<String>,
        text: String?,
        canSelectCurrent: Boolean,
        updateSelected: Boolean,
        updateButtonValues: Boolean?
    ) {
        val items: MutableList<Item<*>> = ArrayList()
        for (title in texts) {
            val item = SpinnerEntry()
            // Every title is bound with the same shared text.
            item.bind(EntrySeed(title, text))
            items.add(item)
        }
        // String lists always pass flagged as false, which arms the first-selection skip again.
        setItems(items, false, canSelectCurrent, updateSelected, updateButtonValues)
    }

    fun setItems(items: List<Item<*>>, flagged: Boolean, canSelectCurrent: Boolean) {
        setItems(items, flagged, canSelectCurrent, false, null)
    }

    fun setItems(
        items: List<Item<*>>,
        flagged: Boolean,
        canSelectCurrent: Boolean,
        updateSelected: Boolean,
        updateButtonValues: Boolean?
    ) {
        this.flagged = flagged
        this.items = items
        updateAdapter(flagged, canSelectCurrent, updateSelected, updateButtonValues)
    }

    private fun updateAdapter(
        flagged: Boolean,
        canSelectCurrent: Boolean,
        updateSelected: Boolean,
        updateButtonValues: Boolean?
    ) {
        // An empty list leaves the adapter and the spinner's contents as they were, though the
        // items field is already replaced.
        if (items.isNotEmpty()) {
            // updateSelected and updateButtonValues only reach the adapter when it is created;
            // later calls don't pass them on.
            if (adapter == null) {
                val newAdapter = ItemAdapter(context, updateSelected, updateButtonValues)
                adapter = newAdapter
                spinner?.adapter = newAdapter
            }
            adapter?.update(items, flagged, canSelectCurrent, DefaultCallback())
        }
    }

    fun setSelectedItemPosition(position: Int) {
        spinner?.setSelection(position)
        (spinner?.selectedItem as? Item<*>)?.setSelected(true)
    }

    fun getSelectedItemPosition(): Int {
        return NullDefaults.orZero(spinner?.selectedItemPosition)
    }

    fun setOnItemSelectedListener(listener: SelectionListener?) {
        this.listener = listener
        // The spinner listener is installed only once; later calls only swap the listener field
        // that the callback reads.
        if (spinner?.onItemSelectedListener == null) {
            spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Example: with selectedIndex 2, picking a non-selectable item at 5 sends 5 to
                    // the listener, then moves the spinner back to 2.
                    if (!NullDefaults.isTrue(currentItem()?.isSelectable())) {
                        this@ItemSpinner.listener?.onItemPicked(position)
                        setSelectedItemPosition(selectedIndex)
                    } else {
                        // The first selection of a non-target item only arms the flag.
                        if (!flagged && currentItem() !is TargetItem) {
                            // The event is dropped without notifying the listener or changing
                            // selectedIndex.
                            flagged = true
                            return
                        }
                        currentItem()?.setSelected(true)
                        selectedIndex = position
                        this@ItemSpinner.listener?.onItemPicked(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    fun currentItem(): Item<*>? {
        // Gives null when there is no spinner or the selected entry isn't an Item.
        return spinner?.selectedItem as? Item<*>
    }
}
