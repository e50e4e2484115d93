/*
 * Declares a callback for LatLngDTO changes and nests a one-layout adapter for TitledItem rows.
 * Until setItems is called, the list is null and the adapter shows no rows. Each row inflates
 * itemResId and shows a title and subtitle. A click resolves the row's current position to its
 * item and passes it to the click listener, if one is set.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

interface LatLngListener {
  fun onLatLngChanged(latLngDTO: LatLngDTO)

  class TitledItemAdapter(private val itemResId: Int) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    // Stays null until setItems, so getItemCount reports 0 and bindItem returns without binding.
    private var items: List<TitledItem>? = null
    private var itemClickListener: ((TitledItem) -> Unit)? = null

    // The second parameter is really the view type; it is ignored because every row uses the same
    // layout.
    override fun onCreateViewHolder(parent: ViewGroup, position: Int) = createStub(parent, position)

    inner class ItemViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

      private val titleView: TextView = view.findViewById(R.ResourceIdsTable.title)
      private val subtitleView: TextView = view.findViewById(R.ResourceIdsTable.subtitle)

      fun bind(title: String?, subtitle: String?) {
        // Null title or subtitle is shown as empty text, so a recycled row never keeps old text.
        titleView.text = title ?: ""
        subtitleView.text = subtitle ?: ""
        // The position is read when the click happens, not at bind time, so the row maps to its
        // current item.
        itemView.bindClick{
          notifyItemClicked(bindingAdapterPosition)
        }
      }
    }

    fun setItems(items: List<TitledItem>) {
      this.items = items
      // Every row is rebound because no diff against the previous list is computed.
      notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as ItemViewHolder, position)

    fun createStub(group: ViewGroup, viewType: Int): ItemViewHolder {
      val layoutInflater = LayoutInflater.from(group.context)
      return ItemViewHolder(layoutInflater.inflate(itemResId, group, false))
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
      val item = items?.get(position) ?: return
      holder.bind(item.title, item.subtitle)
    }

    override fun getItemCount() = items?.size ?: 0

    private fun notifyItemClicked(position: Int) {
      // getOrNull ignores positions outside the list, such as -1 (NO_POSITION) for a row no longer
      // bound, and a null list also ends the call.
      val item = items?.getOrNull(position) ?: return
      itemClickListener?.invoke(item)
    }

    fun setOnItemClickListener(listener: (TitledItem) -> Unit) {
      // Replaces any earlier listener. It is read on each click, so rows already bound use the new
      // one.
      itemClickListener = listener
    }
  }
}
