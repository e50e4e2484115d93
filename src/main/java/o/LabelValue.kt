/*
 * Feeds rich-content carousel items into a RecyclerView list adapter. Each item is inflated into
 * an ItemCarouselBinding and wrapped in a CarouselItemViewHolder that shares the adapter's
 * CarouselView.Listener, then bound by position. Updates go through submitItems, and the diff
 * callback decides which rows move or rebind.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem

class LabelValue(private val carouselListener: CarouselView.Listener) :
    ListAdapter<RichContentCarouselItem, CarouselItemViewHolder>(
        object :
            DiffUtil.ItemCallback<RichContentCarouselItem>() {
            /**
             * Two items count as the same row when their cta values are equal, so items that share
             * a cta are matched against each other while diffing.
             */
            override fun areItemsTheSame(oldItem: RichContentCarouselItem, newItem: RichContentCarouselItem) =
                oldItem.cta == newItem.cta

            /**
             * Only called for rows already matched by cta; when the type's equals reports a
             * difference, the row is rebound through onBindViewHolder.
             */
            override fun areContentsTheSame(
                oldItem: RichContentCarouselItem,
                newItem: RichContentCarouselItem
            ) =
                oldItem == newItem

            override fun getChangePayload(
                oldItem: RichContentCarouselItem,
                newItem: RichContentCarouselItem
            ): Any? {
                // The base implementation returns null, so no partial payload is given and a
                // changed row is rebound in full.
                return super.getChangePayload(oldItem, newItem)
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemViewHolder
    {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val carouselBinding:ItemCarouselBinding= ItemCarouselBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CarouselItemViewHolder(carouselBinding, carouselListener)
    }

    override fun onBindViewHolder(viewHolder: CarouselItemViewHolder, position: Int)
    {
        viewHolder.bind(getItem(position))
    }

    fun submitItems(list: List<RichContentCarouselItem>) {
        // A list of the current size is copied so it is not taken for the list already shown
        submitList(list.takeIf { it.size == currentList.size }?.toList() ?: list)
    }
}
