package com.jaldara.emea.order.previous

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.ui.fragments.BaseFragment
import common.FragmentMode
import common.FragmentOrderReceiptBinding
import common.OrderReceiptViewModel
import common.R
import common.ReceiptAdapter
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import o.`CrashlyticsReport$Session$Event$Device$Builder`
import o.RemoteConfigRegistrar
import o.getLayoutInflater
import o.setChipIconResource
import o.setHasOptionsMenu

class OrderReceiptFragment : BaseFragment() {

    // Resolved from the fragment's own store, using its default creation extras and scope.
    override val viewModel: OrderReceiptViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = this@OrderReceiptFragment.viewModelStore
        val extras = this@OrderReceiptFragment.defaultViewModelCreationExtras
        `CrashlyticsReport$Session$Event$Device$Builder`.IPackageStatsObserver(
            OrderReceiptViewModel::class,
            store,
            null,
            extras,
            null,
            `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(this@OrderReceiptFragment),
            null
        )
    }
    override val contentFragment: FragmentMode = FragmentMode.Standard
    override val tagName: String
        get() = getString(R.string.order_receipt_title)

    override val layoutResId: Int = R.layout.fragment_order_receipt

    /**
     * Read once on first access, so the arguments must already be attached, as newInstance does,
     * before receiptId is used.
     */
    private val receiptIdLazy: Lazy<String?> = lazy { arguments?.getString(ARGS) }
    private val receiptId: String? get() = receiptIdLazy.value

    private val receiptAdapter: ReceiptAdapter = ReceiptAdapter()

    /**
     * Binds to requireView(), so it is only usable between view creation and destruction; earlier
     * access throws.
     */
    val binding: FragmentOrderReceiptBinding by setChipIconResource.onGetStatsCompleted(this) { fragment: Fragment ->
        FragmentOrderReceiptBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(receiptAdapter)
            IPackageStatsObserver(
                setHasOptionsMenu(
                    context,
                    1
                )
            )
        }

        // Without a receipt id there is nothing to load, so the host activity is finished;
        // execution still continues to the observer setup below.
        receiptId?.let {
            viewModel.loadReceipt(it)
        } ?: run {
            RemoteConfigRegistrar.Stub.onGetStatsCompleted("Receipt id null, finishing OrderReceiptActivity...")
            requireActivity().finish()
        }

        // Scoped to viewLifecycleOwner so updates stop when the view is destroyed; each emitted
        // list is handed to the adapter.
        viewModel.pages.asInterface(viewLifecycleOwner, getLayoutInflater { receipts ->
            receiptAdapter.submitList(receipts)
        })
    }

    companion object {
        /**
         * The same key is written by newInstance and read by receiptIdLazy.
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
