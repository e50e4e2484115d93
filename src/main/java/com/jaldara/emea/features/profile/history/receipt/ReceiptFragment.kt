package com.jaldara.emea.features.profile.history.receipt

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jaldara.emea.R
import com.jaldara.emea.databinding.FragmentReceiptBinding
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.emea.history_kmm.data.vo.PaymentDetails
import com.jaldara.emea.ui.fragments.GuestFragment

import java.util.Date

import kotlin.text.equals

import common.BaseViewModel
import common.DateFormatter
import common.FragmentArgument
import common.HistoryChannel
import common.HistoryTitle
import common.NavigationIcon
import common.PaymentReceipt
import common.PaymentReceiptViewFactory
import common.ReceiptHeaderView
import common.ReceiptViewModel
import common.ToolbarHost
import common.TrackingScreen
import common.disable
import common.enable
import common.orZero
import o.Toolbar
import o.setAppSearchData
import o.setChipIconResource

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptFragment : GuestFragment<ToolbarHost>() {

    override val trackingScreen: TrackingScreen = TrackingScreen.Receipt

    private var historyItem: HistoryAttributeSet? by FragmentArgument()

    protected val viewModel: ReceiptViewModel by viewModel()

    override val layoutResId = R.layout.fragment_receipt

    val binding: FragmentReceiptBinding by setChipIconResource.onGetStatsCompleted(this) { fragment: Fragment ->
        FragmentReceiptBinding.bind(fragment.requireView())
    }

    override val contentFragment: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a history item nothing is bound and the screen keeps its layout defaults.
        historyItem?.let { bindHistoryItem(it) }
    }

    companion object {

        fun newInstance(item: HistoryAttributeSet): ReceiptFragment {
            return ReceiptFragment().apply { historyItem = item }
        }

    }

    private fun bindHistoryItem(item: HistoryAttributeSet) {
        buildFooter(item)

        val header = binding
        loadTitle(header, item)
        setSubtitle(header, item)
        loadIcon(header, item)
        attachDetails(header, item)

        // Payments have no header; the details are placed below the points description instead
        if (item.category.equals("Payment", true)) {
            header.receiptHeader.disable()
            addDetails(header, header.pointsDescription)
        } else {
            loadHeaderImage(header, item)
            addDetails(header, header.receiptHeader)
        }
    }

    private fun loadHeaderImage(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        header.receiptHeader.bind(
            ReceiptHeaderView.Model.create(
                item.amount.orZero(),
                title = item.title,
                points = item.points?.toDouble(),
                short = true,
                context = requireContext()
            )
        )
    }

    private fun loadTitle(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        header.title.setCompoundDrawablesWithIntrinsicBounds(
            if (item.channel == HistoryChannel.MOP) R.drawable.ic_amount else R.drawable.ic_rewards,
            0,
            0,
            0
        )

        header.title.text = HistoryTitle.getTitle(
            item.channel, requireContext()
        )
    }

    private fun setSubtitle(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        // The timestamp is read as epoch milliseconds, and the date and time parts both come from
        // that one value; a null timestamp passes a null Date to both calls.
        header.dateTime.text = getString(
            R.string.receipt_date_time,
            DateFormatter.formatDate(item.timestamp?.let { Date(it) }, DateFormatter.Format.DATE),
            DateFormatter.formatDate(item.timestamp?.let { Date(it) }, DateFormatter.Format.TIME)
        )
    }

    private fun loadIcon(header: FragmentReceiptBinding, item: HistoryAttributeSet) {

        // Only exact matches hide the points view, so "SvcTransactionWithPoints" keeps its star
        // icon and gets its point count below.
        if (item.category.equals("SvcTransaction", true)
            || item.category.equals("Payment", true)
        ) {
            header.points.disable()
        } else {
            header.points.enable()
            header.points.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context?.let {
                    // With no attached context the star is left off and the points text shows
                    // without an end icon.
                    Toolbar.getDrawable(it, R.drawable.ic_star)
                },
                null
            )
        }

        // Only this category shows a point count; every other category shows the card name and
        // number in the points description instead.
        if (item.category.equals("SvcTransactionWithPoints", true)) {
            header.points.text = item.points.toString()
            header.pointsDescription.text = getString(R.string.receipt_points)
        } else {
            header.pointsDescription.text = getString(
                R.string.receipt_card, item.cardName, item.cardNumber
            )
        }
    }

    private fun buildFooter(item: HistoryAttributeSet) {
        val view = layoutInflater.inflate(R.layout.toolbar_receipt, null)

        view.findViewById<TextView>(R.id.toolbar_title).setText(R.string.receipt_title)
        view.findViewById<TextView>(R.id.toolbar_subtitle).text =
            "#".plus(item.receiptNumber)

        // When logo is null the inflated toolbar view is never shown.
        logo?.setToolbar(view, false, NavigationIcon.BACK, false, false)
    }

    // Anchors the top of the payment details container to the bottom of the given view
    private fun addDetails(header: FragmentReceiptBinding, container: View) {
        val constraintSet = setAppSearchData()
        constraintSet.b006300630063c0063c(header.receiptContainer)
        constraintSet.onGetStatsCompleted(header.paymentDetailsContainer.id, 3, container.id, 4)
        constraintSet.IPackageStatsObserver(header.receiptContainer)
    }

    private fun attachDetails(header: FragmentReceiptBinding, item: HistoryAttributeSet) {
        // Entries without payment details add nothing, leaving the details container empty.
        val details = item.paymentDetails ?: return

        val paymentReceiptView = PaymentReceiptViewFactory.create(
            requireContext(),
            buildDetailsParams(details, item),
            1
        )

        header.paymentDetailsContainer.addView(paymentReceiptView)
    }

    private fun buildDetailsParams(
        details: PaymentDetails,
        item: HistoryAttributeSet
    ): PaymentReceipt.Params = PaymentReceipt.Params(
        details.store,
        details.tender,
        item.timestamp,
        item.amount,
        paymentMethod = details.paymentMethod,
        cardNumber = details.cardNumber,
        orderRetrieval = details.orderRetrieval
    )
}
