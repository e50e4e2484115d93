/*
 * Binds LogEventData entries to inbox rows and reports selection to an OnMessageSelectedListener.
 * Each row shows read state, title, date, a thumbnail or placeholder, and a pinned or starred
 * marker. Both onItemClick and the row's action button build an InboxMessageSelectionModel from
 * the item's model, its position and the list size. setItems only swaps the list reference and
 * does not notify the adapter.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.uk.R
import o.hide
import o.show
import java.text.DateFormat

class InboxMessagesAdapter(
    context: Context,
    items: List<LogEventData>,
    private val listener: OnMessageSelectedListener,
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
) : ItemListAdapter<LogEventData, InboxMessagesAdapter.ItemHolder>(items) {
    /**
     * Positions, counts and selection all read this field, not the list given to the superclass.
     */
    private var items = items
    public fun setItems(items: List<LogEventData>) {
        this.items = items
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = InboxItemBinding.inflate(layoutInflater, parent, false)
        return ItemHolder(binding, getCompleted())
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    // Reports the message at the given position as selected.
    override fun onItemClick(position: Int) {
        listener.onMessageSelected(InboxMessageSelectionModel.create(items[position].getModel(), position, items.size), position)
    }

    public interface OnMessageSelectedListener {
        public fun onMessageSelected(state: InboxMessageSelectionModel?, position: Int)
    }

    public inner class ItemHolder : BoundViewHolder {
        private val binding: InboxItemBinding

        constructor(binding: InboxItemBinding, completed: ItemEvents.ClickHandler) : super(binding.getRootView(), completed) {
            this.binding = binding
        }

        override fun onBindItem(data: Any) {
            // Throws ClassCastException if the data is not a LogEventData.
            bind((data as LogEventData))
        }

        public fun bind(item: LogEventData) {
            super.onBindItem(item)
            with(binding) {
                actionButton.isClickable = false
                actionButton.isFocusable = false
                // The icon is shown only for read messages.
                if (item.isUnread()) {
                    subtitleView.setText(R.string.inbox_unread_label)
                    icon.hide()
                } else {
                    subtitleView.setText(R.string.inbox_read_label)
                    icon.show()
                }
                titleView.text = item.getTitle()
                // Gives a locale-dependent medium date. A new formatter is created on every bind.
                dateView.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(item.getTimestamp())
                // An empty URL sets the placeholder instead of loading through Glide. This also
                // clears any image left from the holder's previous item.
                if (item.getImageUrl().isNotEmpty()) {
                    Glide.with(itemView.context).load(item.getImageUrl()).into(thumbnail)
                } else {
                    thumbnail.setImageResource(R.drawable.inbox_thumbnail_placeholder)
                }
                // Pinned matters only for starred items: starred and pinned shows the pinned icon,
                // and starred alone shows the starred icon. Any unstarred item hides the status
                // icon.
                if (item.isStarred()) {
                    val iconRes = if (item.isPinned()) {
                        R.drawable.inbox_pinned
                    } else {
                        R.drawable.inbox_starred
                    }
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(statusIcon.context, iconRes))
                    statusIcon.show()
                } else {
                    statusIcon.hide()
                }
                actionButton.setOnClickListener {
                    // The position is read at click time, so the listener follows moved rows.
                    // NO_POSITION, as reported for a removed holder, drops the click.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.onMessageSelected(
                        InboxMessageSelectionModel.create(items[position].getModel(), position, items.size),
                        position
                    )
                }
            }
        }
    }
}
