/*
 * Shows one receipt's rows in a vertical list with dividers between items. newInstance puts the
 * receipt id into the arguments bundle, and onViewCreated reads it once. With an id, the view
 * model loads that receipt and each page it emits replaces the adapter's rows; without one, the
 * host activity is finished.
 */
package com.jaldara.emea.order.previous

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppLogger
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.ui.fragments.BaseFragment
import common.FragmentOrderReceiptBinding
import common.OrderReceiptViewModel
import common.R
import common.ReceiptAdapter
import kotlin.Lazy
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderReceiptFragment : BaseFragment() {

    // Resolved from the fragment's own store, using its default creation extras and scope.
    private val viewModel: OrderReceiptViewModel by viewModel()

    override fun provideViewModel() = viewModel

    override val layoutId: Int = R.layout.fragment_order_receipt

    /**
     * Lazy, so the arguments are first read when onViewCreated runs, after newInstance has set
     * them.
     */
    private val receiptIdLazy: Lazy<String?> = lazy { arguments?.getString(ARGS) }
    private val receiptId: String? get() = receiptIdLazy.value

    private val receiptAdapter: ReceiptAdapter = ReceiptAdapter()

    val binding: FragmentOrderReceiptBinding by viewBinding(FragmentOrderReceiptBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(receiptAdapter)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    1
                )
            )
        }

        receiptId?.let {
            viewModel.loadReceipt(it)
        } ?: run {
            AppLogger.debug("Receipt id null, finishing OrderReceiptActivity...")
            requireActivity().finish()
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.pages.observe(viewLifecycleOwner) { receipts ->
            receiptAdapter.submitList(receipts.rows)
        }
    }

    companion object {
        /**
         * The same key is used to write the id in newInstance and to read it in receiptIdLazy.
         */
        private const val ARGS = "data"

        @JvmStatic
        fun newInstance(data: String) = OrderReceiptFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS, data)
            }
        }
    }
}
