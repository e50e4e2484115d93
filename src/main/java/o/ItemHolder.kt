package o

/**
 * Binds nothing, so a reused holder shows only what its layout declares.
 */
class ItemHolder(
    @JvmField val binding: ItemBinding
) : BaseHolder<ItemModel>(binding.root) {

    // The row shows static content, so there is nothing to bind.
    override fun bind(row: ItemModel) {
    }

    companion object {
        fun itemId(): Int = R.Ids.itemRow
    }
}
