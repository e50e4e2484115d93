/*
 * List row holder that shows a store phone number item's number as the subtitle and passes row
 * clicks to the optional listener.
 */
package o

class TransactionViewHolder(private val binding: TransactionItemBinding, private val listener: PaymentData.OnItemClickListener?) : BaseViewHolder<ListItem>(binding.root) {
    override fun bind(item: ListItem) {
        super.bind(item)
        // Other item kinds get only the base binding, with no subtitle or click handler set.
        if (item !is ListItem.StorePhoneNumber) return
        binding.subtitleView.text = item.phoneNumber

        // With a null listener, clicks do nothing.
        ViewClicks.setOnClick(itemView) { listener?.onItemClick(item as ClickableItem) }
    }

    companion object {
        val layoutId: Int = AppResources.Ids.transactionItem
    }
}
