package com.jaldara.emea.order.revieworder

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.base_kmm.data.vo.TravelType
import com.jaldara.emea.databinding.FragmentReviewOrderBinding
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetMenu
import com.jaldara.uk.R
import common.AuthAction
import common.AuthNavigation
import host.FragmentHost
import o.ReviewOrderViewModel
import o.ReviewOrderViewModel.CheckoutStep
import o.ReviewOrderViewModel.ProductRequest
import o.SelectionType
import o.StoreSelection
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import shared.CartAdapter
import shared.CartState
import shared.ErrorReporter
import shared.MissingValue
import shared.OrderError
import shared.SelectorItem
import shared.SelectorItemContent
import shared.ViewUtils
import shared.drawableByName
import shared.orZero
import shared.setOnDebouncedClickListener
import shared.stringByName

/**
 * The basket: the store the order is for (a tap picks another) with the travel time to it, the
 * basket's lines (less, more, remove, edit), the products suggested with them, the server's price
 * summary, and checkout (sign in first; then the payment sheet).
 */
class ReviewOrderFragment : PickStoreFragment<FragmentHost>(), KoinComponent, BottomSheetMenu.OnItemSelectedListener {

    private var activityResultLauncher: ActivityResultLauncher<AuthAction?>? = null

    private var itemCount = 0

    internal val orderModel: ReviewOrderViewModel by activityViewModel()

    override val layoutId = R.layout.fragment_review_order

    /** The store is shown in this screen's own header. */
    override val showsStoreBar: Boolean = false

    val binding by viewBinding(FragmentReviewOrderBinding::bind)

    private val errorReporter: ErrorReporter by inject()

    private val remoteAdapter = CartAdapter(
        { productId: CartProductId, increase: Boolean -> onQuantityChanged(productId, increase) },
        { productId: CartProductId -> orderModel.removeItem(productId) },
        { productId: ProductId -> orderModel.openProduct(productId) },
        { productId: CartProductId -> orderModel.editItem(productId) },
        { productId: ProductId -> orderModel.addProduct(productId) },
        { deliveryType: DeliveryTypeDTO -> orderModel.selectDeliveryType(deliveryType) },
        { orderModel.checkout() },
    )

    /**
     * Increases are ignored once the cart count is over the limit, but decreases always go
     * through, so an over-limit cart can still be reduced. For example, at a count of 16 a "+" tap
     * does nothing and a "-" tap still works.
     */
    internal fun onQuantityChanged(productId: CartProductId, increase: Boolean) {
        if (!increase || !isSelectionLimitExceeded) {
            orderModel.changeQuantity(productId, increase)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReviewOrderFragment = ReviewOrderFragment()
    }

    override fun provideViewModel() = orderModel

    /**
     * The limit is strict: a count of 15 still allows increases, and 16 or more blocks them.
     */
    private val isSelectionLimitExceeded: Boolean
        get() = itemCount > 15

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment is STARTED, as the Activity Result API asks. Whatever the
        // outcome, the basket is priced again.
        activityResultLauncher = registerForActivityResult(AuthNavigation.resultContract()) { _ ->
            orderModel.reload()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Checkout stays disabled while the basket is being checked and priced.
        orderModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.checkoutButton.isEnabled = !isLoading && itemCount > 0
        }
        // Failed states open a dialog for the payment and store errors.
        orderModel.cartState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CartState.Content -> {
                    remoteAdapter.submit(state)
                    logCartViewed(state)
                }
                is CartState.Failed -> when (val error = state.error) {
                    is OrderError.PaymentFailed -> showPaymentFailedDialog(error)
                    is OrderError.PaymentRejected -> showPaymentRejectedDialog(error)
                    is OrderError.StoreClosed -> showStoreClosedDialog(error)
                    is OrderError.Other -> (activity as? BaseActivity)?.showAlert(AlertDialogModel(message = error.message, positiveButtonResId = R.string.ok))
                }
                CartState.Loading -> Unit
            }
        }
        orderModel.quantityEvent.observe(viewLifecycleOwner) { (_, count, _) ->
            itemCount = count
            binding.toolbar.title = if (count == 0) getString(R.string.review_order_title) else getString(R.string.review_order_title_count, count)
            binding.checkoutButton.isEnabled = count > 0 && orderModel.loading.value != true
        }
        orderModel.checkoutStep.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                CheckoutStep.SIGN_IN -> showLoginMenu()
                CheckoutStep.PICK_STORE -> openStorePicker()
                CheckoutStep.PAY -> showPaymentSheet()
                null -> Unit
            }
        }
        orderModel.productRequested.observe(viewLifecycleOwner) { event ->
            val launcher = productDetailsLauncher() ?: return@observe
            when (val request = event.getContentIfNotHandled()) {
                is ProductRequest.Edit -> launcher.launch(bundleOf("arg_cart_product_id" to request.cartProductId))
                is ProductRequest.Show -> launcher.launch(bundleOf("arg_product_id" to request.productId))
                null -> Unit
            }
        }
    }

    private fun logCartViewed(content: CartState.Content) {
        orderModel.logAnalyticsEvent(analytics.AnalyticsEvent.Order.Flow.ViewCart, orderModel.cartViewParams(content))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.markAsHeading(binding.storeNameText)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.run {
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            cartRecyclerView.layoutManager = LinearLayoutManager(cartRecyclerView.context)
            cartRecyclerView.adapter = remoteAdapter
            checkoutButton.setOnDebouncedClickListener {
                orderModel.checkout()
            }
            storeContainer.setOnClickListener {
                openStorePicker()
            }

            // One selector item is made per TravelType entry, in declaration order. Selected
            // positions are mapped back through that same order.
            val items = TravelType.entries.map { type ->
                SelectorItem().apply {
                    val title = stringByName(requireContext(), type.title) ?: type.name
                    setContent(SelectorItemContent(title, null, drawableByName(requireContext(), type.image).orZero()))
                }
            }
            travelTypeSelector.setItems(items, 0)
            travelTypeSelector.setOnItemSelectedListener { position ->
                val type = TravelType.entries[position]
                orderModel.selectTravelType(type)
                travelTypeImage.setImageResource(drawableByName(requireContext(), type.image).orZero())
                pickStoreViewModel.selection.value?.let(::onStoreSelectionChanged)
            }
        }
    }

    /**
     * This routes selections from the child BottomSheetMenu, including one restored by the
     * fragment manager, to onItemSelected.
     */
    override fun onAttachFragment(p0: Fragment) {
        super.onAttachFragment(p0)
        (p0 as? BottomSheetMenu)?.apply {
            setListener(this@ReviewOrderFragment)
        }
    }

    override fun onStoreSelectionChanged(selection: StoreSelection) {
        super.onStoreSelectionChanged(selection)
        when (selection.type) {
            SelectionType.CONFIRMED -> {
                binding.storeNameText.text = selection.store?.name ?: ""
                val position = binding.travelTypeSelector.selectedItemPosition
                // A negative position means no travel type is chosen: the travel time is left.
                if (position >= 0) {
                    val selectedType = TravelType.entries[position]
                    // Shown only when the store has a travel time for this type; otherwise the gap
                    // is reported and "-" is shown.
                    val travelTime = selection.store?.travelTime?.get(selectedType)?.takeIf { it.isNotEmpty() }
                    if (travelTime != null) {
                        binding.travelTypeImage.setImageResource(drawableByName(requireContext(), selectedType.image).orZero())
                        binding.travelTimeText.text = travelTime
                    } else {
                        errorReporter.reportMissing(MissingValue.TRAVEL_TIME)
                        binding.travelTimeText.text = "-"
                    }
                }
            }
            SelectionType.SELECTED, SelectionType.NONE -> {
                binding.storeNameText.text = getString(R.string.select_store)
            }
        }
    }

    private fun showLoginMenu() {
        // This guards against stacking a second sheet when login is requested repeatedly.
        if (childFragmentManager.fragments.firstOrNull { it is BottomSheetMenu } == null) {
            BottomSheetMenu.Builder()
                .title(getString(R.string.login_required_title))
                .addItem(getString(R.string.sign_up), R.id.menu_sign_up)
                .addItem(getString(R.string.log_in), R.id.menu_login)
                .show(childFragmentManager)
        }
    }

    /**
     * Ids other than login and sign-up are ignored.
     */
    override fun onItemSelected(itemId: Int, position: Int) {
        when (itemId) {
            R.id.menu_login -> launchAuth(AuthAction.LOGIN)
            R.id.menu_sign_up -> launchAuth(AuthAction.SIGN_UP)
            else -> {}
        }
    }

    private fun showPaymentFailedDialog(error: OrderError.PaymentFailed) {
        showPaymentDialog(getString(R.string.payment_error_title, error.code), getString(R.string.payment_error_message, error.reason))
    }

    private fun showPaymentRejectedDialog(error: OrderError.PaymentRejected) {
        showPaymentDialog(getString(R.string.payment_failed_title, error.paymentMethod), getString(R.string.payment_failed_message, error.reason))
    }

    /** From either payment dialog, the primary button (change payment method) reopens the payment sheet. */
    private fun showPaymentDialog(title: String, message: String) {
        (activity as? BaseActivity)?.showAlert(
            AlertDialogModel(
                title = title,
                message = message,
                positiveButtonResId = R.string.change_payment_method,
                negativeButtonResId = R.string.ok,
                positiveActionId = R.id.dialog_payment_error,
            ),
            { showPaymentSheet() },
            { },
        )
    }

    private fun showStoreClosedDialog(error: OrderError.StoreClosed) {
        (activity as? BaseActivity)?.showAlert(
            AlertDialogModel(
                title = getString(R.string.order_error_title, error.storeName),
                message = getString(R.string.order_error_message),
                positiveButtonResId = R.string.ok,
                positiveActionId = R.id.dialog_order_error,
            )
        )
    }

    private fun showPaymentSheet() {
        if (childFragmentManager.findFragmentByTag(MOPPaymentBottomSheetFragment.TAG) != null) return
        MOPPaymentBottomSheetFragment.newInstance()
            .show(childFragmentManager, MOPPaymentBottomSheetFragment.TAG)
    }

    /** The order was paid and placed: its confirmation, then the basket screen closes. */
    fun onOrderPlaced(order: SubmitOrderDTO) {
        val wait = order.serviceTime?.let { "${it.minimumWait}-${it.maximumWait} min" } ?: "-"
        val store = pickStoreViewModel.selection.value?.store?.name.orEmpty()
        (activity as? BaseActivity)?.showAlertWithDismissAction(
            AlertDialogModel(
                titleResId = R.string.order_placed_title,
                message = getString(R.string.order_placed_message, store, wait),
                positiveButtonResId = R.string.ok,
            ),
            { activity?.finish() },
            { activity?.finish() },
        )
    }

    private fun launchAuth(action: AuthAction) {
        activityResultLauncher?.launch(action)
    }
}
