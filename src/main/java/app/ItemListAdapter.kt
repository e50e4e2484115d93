package app

import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows report taps by position to [onItemClick]. */
abstract class ItemListAdapter<T, VH : RecyclerView.ViewHolder>(items: List<T>) : RecyclerView.Adapter<VH>() {
    private val clickHandler = ItemEvents.ClickHandler { position -> if (position != RecyclerView.NO_POSITION) onItemClick(position) }

    /** The handler the rows report their taps to. */
    fun getCompleted(): ItemEvents.ClickHandler = clickHandler

    abstract fun onItemClick(position: Int)
}

object ItemEvents {
    fun interface ClickHandler {
        fun onClick(position: Int)
    }
}
