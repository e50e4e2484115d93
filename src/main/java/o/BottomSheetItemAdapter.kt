/*
 * A RecyclerView adapter over a fixed list of menu items. Each row is a single TextView that shows
 * the item's label and reports taps by position.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetItemModel
import com.jaldara.uk.R

/** The bottom-sheet menu's rows: each item's label; a tap hands the row's position to [onItemClick]. */
class BottomSheetItemAdapter(
    private val context: Context,
    private val items: List<BottomSheetItemModel>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<BottomSheetItemAdapter.Holder>() {

    class Holder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    /**
     * The cast needs the layout's root to be a TextView. The row is inflated with the parent for
     * layout params but is not attached to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.bottom_sheet_menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.titleView.text = items[position].label
        /**
         * The position is read when the tap happens, not when the row is bound, so it follows
         * moved rows. It is RecyclerView.NO_POSITION when the holder is no longer bound.
         */
        holder.titleView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
