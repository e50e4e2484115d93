/*
 * Shows the receipt for one history entry, which newInstance stores as a fragment argument and
 * which is bound once the view exists. bindHistoryItem fills the toolbar, title, date and time,
 * points line and optional payment details. It then uses the item's type to choose the layout:
 * payments hide the receipt header and hang the details under the points description, while every
 * other type fills the header and hangs the details below it.
 */
package com.jaldara.emea.features.profile.history.receipt

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import androidx.constraintlayout.widget.ConstraintSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R
import com.jaldara.emea.databinding.FragmentReceiptBinding
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.emea.history_kmm.data.vo.PaymentDetails
import com.jaldara.emea.ui.fragments.GuestFragment

import java.util.Date

import kotlin.text.equals

import common.DateFormatter
import common.FragmentArgument
import common.HistoryTitle
import common.NavigationMode
import common.PaymentReceipt
import common.PaymentReceiptViewFactory

import common.ToolbarHost
import common.disable
import common.enable
import o.PurchaseChannel
import androidx.core.content.ContextCompat
import util.orZero

class ReceiptFragment : GuestFragment<ToolbarHost>() {

    /**
     * Delegated to FragmentArgument; newInstance sets it on a fresh instance before the fragment
     * is shown.
     */
    private var historyItem: HistoryAttributeSet? by FragmentArgument()

    override val layoutId = R.layout.fragment_receipt

    val binding: FragmentReceiptBinding by viewBinding(FragmentReceiptBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item set, nothing is bound and the layout keeps its defaults.
        historyItem?.let { bindHistoryItem(it) }
    }

    companion object {

        fun newInstance(item: HistoryAttributeSet): ReceiptFragment {
            return ReceiptFragment().apply { historyItem = item }
        }

    }

    /**
     * attachDetails runs before addDetails: the first fills the details container and the second
     * only moves its top constraint. All type checks here ignore case.
     */
    private fun bindHistoryItem(item: HistoryAttributeSet) {
        buildFooter(item)

        val header = binding
        loadTitle(header, item)
        setSubtitle(header, item)
        loadIcon(header, item)
        attachDetails(header, item)

        // Payments have no header; the details are placed below the points description instead
        if (item.type.equals("Payment", true)) {
            header.receiptHeader.disable()
            addDetails(header, header.pointsDescription)
        } else {
            loadHeaderImage(header, item)
            addDetails(header, header.receiptHeader)
        }
    }

    private fun loadHeaderImage(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        // A null transaction amount becomes zero through orZero, while a null star amount stays
        // null after conversion to Double.
        header.receiptHeader.bind(
            ReceiptHeaderView.Model.create(
                item.transactionAmount.orZero(),
                title = item.itemDescription,
                points = item.starsAmount?.toDouble(),
                short = true,
                context = requireContext()
            )
        )
    }

    private fun loadTitle(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        // The MOP channel gets the amount icon; any other channel, null included, gets the rewards
        // icon, drawn on the start side only.
        header.title.setCompoundDrawablesWithIntrinsicBounds(
            if (item.purchaseChannel == PurchaseChannel.MOP) R.drawable.ic_amount else R.drawable.ic_rewards,
            0,
            0,
            0
        )

        header.title.text = HistoryTitle.getTitle(
            item.purchaseChannel, requireContext()
        )
    }

    private fun setSubtitle(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        // Date and time come from the same timestamp; a null timestamp sends null to both
        // formatDate calls.
        header.dateTime.text = getString(
            R.string.receipt_date_time,
            DateFormatter.formatDate(item.timestamp?.let { Date(it) }, DateFormatter.Format.DATE),
            DateFormatter.formatDate(item.timestamp?.let { Date(it) }, DateFormatter.Format.TIME)
        )
    }

    private fun loadIcon(header: FragmentReceiptBinding, item: HistoryAttributeSet) {

        // SvcTransaction and Payment hide the points view. Other types show it with a star at the
        // end, and a detached fragment (null context) gives a null drawable.
        if (item.type.equals("SvcTransaction", true)
            || item.type.equals("Payment", true)
        ) {
            header.points.disable()
        } else {
            header.points.enable()
            header.points.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context?.let {
                    ContextCompat.getDrawable(it, R.drawable.ic_star)
                },
                null
            )
        }

        // Only SvcTransactionWithPoints writes the points count, and toInt drops any fraction.
        // Every other type shows the card nickname plus supplemental2, with null turned into an
        // empty string.
        if (item.type.equals("SvcTransactionWithPoints", true)) {
            header.points.text = item.starsAmount?.toInt().toString()
            header.pointsDescription.text = getString(R.string.receipt_points)
        } else {
            header.pointsDescription.text = getString(
                R.string.receipt_card, item.cardNickname, item.supplemental2.orEmpty()
            )
        }
    }

    private fun buildFooter(item: HistoryAttributeSet) {
        // Inflated with no parent and handed to the host as toolbar content with back navigation.
        // An id of 42 gives the subtitle "#42". With no host, no toolbar is set.
        val view = layoutInflater.inflate(R.layout.toolbar_receipt, null)

        view.findViewById<TextView>(R.id.toolbar_title).setText(R.string.receipt_title)
        view.findViewById<TextView>(R.id.toolbar_subtitle).text =
            "#".plus(item.id)

        fragmentHost?.setContent(view, false, NavigationMode.BACK, false, false)
    }

    // Anchors the top of the payment details container to the bottom of the given view
    private fun addDetails(header: FragmentReceiptBinding, container: View) {
        // clone copies the container's current constraints, so only the details' top link changes
        // before applyTo writes them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(header.receiptContainer)
        constraintSet.connect(header.paymentDetailsContainer.id, ConstraintSet.TOP, container.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(header.receiptContainer)
    }

    private fun attachDetails(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        // Without payment details the container stays empty, though addDetails still anchors it.
        val details = item.paymentDetails ?: return

        val paymentReceiptView = PaymentReceiptViewFactory.create(
            requireContext(),
            buildDetailsParams(details, item),
            1
        )

        header.paymentDetailsContainer.addView(paymentReceiptView)
    }

    /**
     * The status and payment type enums are passed by name as strings, and order retrieval is left
     * null.
     */
    private fun buildDetailsParams(
        details: PaymentDetails,
        item: HistoryAttributeSet
    ): PaymentReceipt.Params = PaymentReceipt.Params(
        details.storeName,
        details.status.name,
        item.timestamp,
        item.transactionAmount,
        paymentMethod = details.type.name,
        cardNumber = details.reference,
        orderRetrieval = null
    )
}
