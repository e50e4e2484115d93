package app

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that reports a tap on itself, by its position, to the adapter's click handler. */
open class BoundViewHolder(view: View, private val clicks: ItemEvents.ClickHandler) : RecyclerView.ViewHolder(view) {
    open fun onBindItem(data: Any) {
        itemView.setOnClickListener { clicks.onClick(adapterPosition) }
    }
}
