/*
 * Shows place suggestions as rows, each with a title and subtitle, in the layout passed in. That
 * layout must contain resultTitle and resultSubtitle views. setItems replaces the whole list and
 * redraws all rows, and a tap passes that row's suggestion to the listener set last.
 */
package shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.uk.R

/** The place search's rows; a tap hands the row on. */
class SearchResultsAdapter(private val layoutId: Int) : RecyclerView.Adapter<SearchResultsAdapter.Row>() {
    private var items: List<SearchResult> = emptyList()
    /**
     * The default does nothing, so taps before setOnItemClick are ignored.
     */
    private var onItemClick: (SearchResult) -> Unit = {}

    fun setOnItemClick(listener: (SearchResult) -> Unit) {
        onItemClick = listener
    }

    fun setItems(list: List<SearchResult>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // A null subtitle is set as empty text, which clears the text left over from a reused row.
        holder.subtitle.text = item.subtitle.orEmpty()
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.resultTitle)
        val subtitle: TextView = view.findViewById(R.id.resultSubtitle)
    }
}
