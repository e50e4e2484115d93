/*
 * Builds one row view from a RowModel.Item. It inflates a fresh binding, then walks through
 * independent sections (title, payment type, status, timestamp, memo, reference, amount). Each
 * section either writes formatted text into its child views or hides them when the item's value is
 * null or unmatched. Views are only ever hidden, never shown again, and no state is kept between
 * calls.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import java.util.Date

object RowViewFactory : ViewFactory<RowModel.Item> {
    override fun createView(context: Context, viewModel: RowModel.Item, type: Int): View {
        // Inflated without a parent, so the caller must attach the returned root itself.
        val iconView = RowBinding.inflate(LayoutInflater.from(context))

        // The low bit of type hides these rows
        if ((type and 1) != 0) {
            // Any odd type, for example 1 or 3, hides these six views. Later sections may still
            // set their text, but nothing makes them visible again.
            listOf(
                iconView.icon,
                iconView.heading,
                iconView.detail,
                iconView.primaryButton,
                iconView.hint,
                iconView.footer
            ).forEach(ViewUtils::hideView)
        }

        val title = viewModel.title
        if (title != null) {
            // Only SUCCESSFUL picks the successful wording; every other status, including null,
            // uses the unsuccessful one.
            iconView.primaryButton.text = when (viewModel.transition) {
                TransactionStatus.SUCCESSFUL -> context.getString(R.string.row_title_successful, title)
                else -> context.getString(R.string.row_title_unsuccessful, title)
            }
        } else {
            ViewUtils.hideView(iconView.primaryButton)
        }

        val type = viewModel.paymentType

        // A null or unlisted payment type yields an empty string, which the check below uses to
        // hide caption and subtitle.
        val string = when (type) {
            PaymentType.WALLET -> context.getString(R.string.payment_type_wallet)
            PaymentType.CARD -> context.getString(R.string.payment_type_card)
            PaymentType.KNET -> context.getString(R.string.payment_type_knet)
            else -> ""
        }

        iconView.subtitle.text = string

        if (string.isEmpty()) {
            listOf(
                iconView.caption,
                iconView.subtitle
            ).forEach(ViewUtils::hideView)
        }

        val state = viewModel.transition

        // An unlisted or null status hides label and actionButton but still assigns an empty text.
        iconView.actionButton.text = when (state) {
            TransactionStatus.SUCCESSFUL -> context.getString(R.string.status_successful)
            TransactionStatus.FAILED -> context.getString(R.string.status_failed)
            TransactionStatus.VOIDED -> context.getString(R.string.status_voided)
            TransactionStatus.REFUNDED -> context.getString(R.string.status_refunded)
            TransactionStatus.INCOMPLETE -> context.getString(R.string.status_incomplete)
            else -> {
                listOf(
                    iconView.label,
                    iconView.actionButton
                ).forEach(ViewUtils::hideView)
                ""
            }
        }

        val timestamp = viewModel.timestamp

        if (timestamp != null) {
            // Date(Long) reads the timestamp as epoch milliseconds; the date and time parts are
            // formatted separately and then joined by the date_time resource.
            val date = FormatUtils.formatDate(Date(timestamp), FormatUtils.DateStyle.DATE)
            val time = FormatUtils.formatDate(Date(timestamp), FormatUtils.DateStyle.TIME)

            val d = context.getString(R.string.date_time, date, time)
            iconView.detail.text = d
            // The same combined text goes to both detail and divider.
            iconView.divider.text = d
        } else {
            listOf(
                iconView.detail,
                iconView.divider,
                iconView.progressBar
            ).forEach(ViewUtils::hideView)
        }

        val reference = viewModel.memo

        if (reference != null) {
            iconView.valueLabel.text = reference
            iconView.memoView.text = context.getString(R.string.memo_label, string).trim()
        } else {
            listOf(
                iconView.memoView,
                iconView.valueLabel
            ).forEach(ViewUtils::hideView)
        }

        val description = viewModel.reference
        if (description != null) {
            iconView.note.text = description
        } else {
            listOf(
                iconView.description,
                iconView.note
            ).forEach(ViewUtils::hideView)
        }

        val amount = viewModel.amount

        if (amount != null) {
            // extraView gets no text in this method; it is only affected when amount is null.
            iconView.amountView.text = FormatUtils.formatAmount(context, amount)
        } else {
            listOf(
                iconView.amountView,
                iconView.extraView
            ).forEach(ViewUtils::hideView)
        }

        return iconView.root
    }
}
