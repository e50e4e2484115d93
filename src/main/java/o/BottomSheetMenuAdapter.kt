/*
 * Shows a list of bottom sheet menu items: it creates a holder per row from an inflated layout,
 * binds each row's item by position, and passes each selection to the listener as a position.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetItemModel

class BottomSheetMenuAdapter(private val context: Context, private val items: List<BottomSheetItemModel>, private val listener: OnItemClickListener): SelectableAdapter() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(holder: ListWidget.Holder, position: Int) {
        bindViewHolder(holder as BottomSheetMenuViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListWidget.Holder = inflateHolder(parent, viewType)

    /**
     * The view type is not used, so every row gets the same layout and the listener from
     * getListener().
     */
    fun inflateHolder(group: ViewGroup, i: Int): BottomSheetMenuViewHolder = BottomSheetMenuViewHolder(DuplicateTaskCompletionException.inflate(LayoutInflater.from(context), group, false), getListener())

    fun bindViewHolder(size: BottomSheetMenuViewHolder, i: Int) {  size.bindItem(items.get(i))  }

    override fun getItemCount(): Int = items.size

    override fun onItemSelected(i: Int) {  listener.onItemClick(i)  }
}
