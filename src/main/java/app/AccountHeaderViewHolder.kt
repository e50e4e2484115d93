/*
 * Binds a header row by filling a nested vertical RecyclerView with the header's sub-items through
 * HeaderItemsAdapter. When there are sub-items, it fixes that list's height from the header row
 * dimension. Rows of any other kind are ignored.
 */
package app

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * ViewHolder showing the items of an [AccountItem.Header] in a list.
 */
class AccountHeaderViewHolder(binding: AccountHeaderBinding) : BaseViewHolder<AccountItem>(binding.root) {

    companion object {

        internal val itemLayoutId: Int = R.layout.account_header_item
    }

    private val binding: AccountHeaderBinding = binding

    override fun bind(item: AccountItem) {
        // Other item kinds return before anything is set, so a view recycled from an earlier
        // header keeps that header's adapter and height.
        if (item !is AccountItem.Header) {
            return
        }
        val items = item.items
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        binding.recyclerView.adapter = HeaderItemsAdapter(items)
        if (items.isNotEmpty()) {
            // Fixed list height: one row per item plus one extra row
            val layoutParams = binding.recyclerView.layoutParams!! as ContainerLayout.LayoutParams
            // For 3 items and a 40 px row dimension this gives (3 + 1) × 40 = 160 px.
            layoutParams.height = (items.size + 1) * itemView.context.resources
                .getDimensionPixelOffset(R.dimen.header_item_height)
            Logger.Default.log("bind: height = %d", layoutParams.height)
            binding.recyclerView.layoutParams = layoutParams
        }
    }
}
