/*
 * Bindings of three profile layouts: history, receipt and store details. Each bind takes an
 * inflated view, finds its children by id and keeps the view as the root. FragmentHistoryBinding
 * also casts the root to FrameLayout and throws ClassCastException if it is another type.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.features.profile.history.receipt.ReceiptHeaderView
import com.jaldara.uk.R

/** Views of fragment_history. */
class FragmentHistoryBinding private constructor(
    private val rootView: FrameLayout,
    val container: FrameLayout,
    val recyclerView: RecyclerView,
    val emptyImage: ImageView,
    val emptyText: TextView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * The root is passed twice, so container and root are the same FrameLayout, and views
         * added to container go straight into the root.
         */
        fun bind(view: View) = FragmentHistoryBinding(
            view as FrameLayout, view, view.findViewById(R.id.recyclerView), view.findViewById(R.id.emptyImage),
            view.findViewById(R.id.emptyText), view.findViewById(R.id.progressBar),
        )
    }
}

/** Views of fragment_receipt. */
class FragmentReceiptBinding private constructor(
    private val rootView: View,
    val receiptContainer: ConstraintLayout,
    val title: TextView,
    val dateTime: TextView,
    val receiptHeader: ReceiptHeaderView,
    val points: TextView,
    val pointsDescription: TextView,
    val paymentDetailsContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * receiptHeader is looked up as the custom ReceiptHeaderView, whose text comes from its
         * bind(Model) rather than from the layout.
         */
        fun bind(view: View) = FragmentReceiptBinding(
            view, view.findViewById(R.id.receiptContainer), view.findViewById(R.id.title), view.findViewById(R.id.dateTime),
            view.findViewById(R.id.receiptHeader), view.findViewById(R.id.points), view.findViewById(R.id.pointsDescription),
            view.findViewById(R.id.paymentDetailsContainer),
        )
    }
}

/** Views of fragment_store_details. */
class FragmentStoreDetailsBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Only the list and the progress bar are exposed; the rest of fragment_store_details is
         * reached through the root.
         */
        fun bind(view: View) = FragmentStoreDetailsBinding(view, view.findViewById(R.id.recyclerView), view.findViewById(R.id.progressBar))
    }
}
