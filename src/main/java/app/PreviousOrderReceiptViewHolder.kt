/*
 * Fills one receipt product row from PreviousOrderViewData. bind casts the data to the receipt
 * product subtype and works out two states: pending (status "TBC") and hasDetails (a non-empty
 * product name). These states choose between placeholder and real title, detail, colours and
 * icons. Together with the constructor flags they also decide whether the row's clicks reach the
 * listener.
 */
package app

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData

class PreviousOrderReceiptViewHolder(
    val viewHolder: ReceiptItemBinding,
    private var receiptListener: PreviousOrderAdapter.Listener?,
    private val showReceipt: Boolean,
    private val allowActions: Boolean,
) : BaseViewHolder<PreviousOrderViewData>(viewHolder.root()) {

    // View holder receipt binding
    override fun bind(data: PreviousOrderViewData) {
        // Any other PreviousOrderViewData subtype makes this cast throw.
        data as PreviousOrderViewData.ReceiptProductViewData
        val content = viewHolder.contentLayout
        val pending = data.status() == "TBC"
        val hasDetails = data.product().name().isNotEmpty()

        if (pending || !hasDetails) {
            content.title.setTextColor(itemView.context.getColor(R.Id.colorPending))
        } else {
            content.title.setTextColor(itemView.context.getColor(R.Id.colorActive))
        }

        // Pending rows and rows without a product name both show the placeholder title, matching
        // the colour chosen above.
        content.title.text = if (pending || !hasDetails) {
            itemView.context.getString(R.StringIds.receiptTitlePlaceholder)
        } else {
            data.product().name()
        }

        content.subtitle.text = data.subtitle()
        content.subtitle.setDimmedIf { data.isActive() && !pending && data.product().name().isNotEmpty() }
        content.detail.setDimmedIf { data.items().isNotEmpty() || pending || !hasDetails }

        content.detail.text = if (pending || !hasDetails) {
            "\n${itemView.context.getString(R.StringIds.receiptDetailPlaceholder)}"
        } else {
            data.description()
        }

        // The check icon drawable follows data.showPlaceholder() alone, not the pending or
        // hasDetails state.
        loadIcon(data.showPlaceholder())
        content.checkIcon.setDimmedIf { showReceipt && allowActions && !pending && hasDetails }

        ImageLoader.with(content.receiptIcon.context).load(
            if (pending || data.iconUrl().isEmpty()) {
                R.Drawables.receiptIconPlaceholder
            } else data.iconUrl()
        ).into(content.receiptIcon)

        // No-op listeners replace any that an earlier bind of this holder set.
        if (!allowActions || pending || !hasDetails) {
            content.menuButton.hide()
            // Clicks do nothing while actions are unavailable
            content.actionButton.setOnClickListener { }
            content.checkIcon.setOnClickListener { }
            return
        }
        content.menuButton.show()
        // If receiptListener is null, taps on the row are ignored.
        content.menuButton.setOnClickListener { receiptListener?.onMenuClick(data) }
        content.checkIcon.setOnClickListener { receiptListener?.onCheckIconClick(data) }
        content.actionButton.setOnClickListener { receiptListener?.onReceiptClick(data) }
    }

    // Show placeholder logic
    private fun loadIcon(showPlaceholder: Boolean) = with(viewHolder.contentLayout) {
        val iconId = if (showPlaceholder) {
            R.Drawables.checkIconPlaceholder
        } else {
            R.Drawables.checkIconDefault
        }
        ImageLoader.with(checkIcon.context)
            .loadResource(iconId)
            .into(checkIcon)
    }
}
