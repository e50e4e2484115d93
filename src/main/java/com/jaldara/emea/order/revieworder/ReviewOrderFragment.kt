/*
 * Runs the order review screen, which shows the cart list, the chosen store with its travel time
 * for the selected travel type, and a checkout button. Taps from the cart adapter, toolbar, store
 * header and travel-type selector go to the activity-scoped ReviewOrderViewModel. The fragment
 * then reacts to that model's LiveData in observeLiveData by refreshing the list, toggling
 * checkout, retitling the toolbar, opening the store picker, payment sheet or product details, or
 * showing the login menu. A login or sign-up choice launches an auth result contract, and any
 * result reloads the model. Payment errors and the placed order are shown as BaseActivity alerts.
 */
package com.jaldara.emea.order.revieworder

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.BaseViewModel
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
import com.jaldara.uk.R as CommonR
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
import shared.AlertDialogCallback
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

class ReviewOrderFragment : PickStoreFragment<FragmentHost>(), KoinComponent, BottomSheetMenu.OnItemSelectedListener, AlertDialogCallback {

    /**
     * Registered in onViewCreated and null before that, so launchAuth does nothing if called
     * earlier.
     */
    private var activityResultLauncher: ActivityResultLauncher<AuthAction?>? = null

    /**
     * Despite its name, this holds the latest cart item count taken from quantityEvent. It starts
     * at 0.
     */
    private var selectedIndex = 0

    /**
     * Scoped to the hosting activity, so the same instance survives this fragment's view being
     * recreated.
     */
    internal val orderModel: ReviewOrderViewModel by activityViewModel()

    override val layoutId = R.layout.fragment_review_order

    /** The store is shown in this screen's own header. */
    override val showsStoreBar: Boolean = false

    val binding by viewBinding(FragmentReviewOrderBinding::bind)

    /**
     * Used only to report a missing travel time in onStoreSelectionChanged.
     */
    private val errorReporter: ErrorReporter by inject()

    // The adapter callbacks forward to the listener properties declared below.
    private val remoteAdapter = CartAdapter(
        { productId: CartProductId, increase: Boolean -> onQuantityChanged(productId, increase) },
        { productId: CartProductId -> onItemRemoved(productId) },
        { productId: ProductId -> onProductClicked(productId) },
        { productId: CartProductId -> orderModel.editItem(productId) },
        { productId: ProductId -> orderModel.addProduct(productId) },
        { deliveryType: DeliveryTypeDTO -> onDeliveryTypeSelected(deliveryType) },
        { showPaymentSheet() },
    )

    /**
     * Decreases always pass. An increase is dropped once the recorded count is above 15, so a
     * count of 16 blocks a plus tap while 15 still allows it.
     */
    internal val onQuantityChanged: (CartProductId, Boolean) -> Unit = { productId, increase ->
        if (!increase || !isSelectionLimitExceeded) {
            orderModel.changeQuantity(productId, increase)
        }
    }

    private val onItemRemoved: (CartProductId) -> Unit = { productId ->
        orderModel.removeItem(productId)
    }

    private val onProductClicked: (ProductId) -> Unit = { productId ->
        orderModel.openProduct(productId)
    }

    private val onDeliveryTypeSelected: (DeliveryTypeDTO) -> Unit = { deliveryType ->
        orderModel.selectDeliveryType(deliveryType)
    }

    /**
     * Feeds isSelectionLimitExceeded, which gates quantity increases.
     */
    private val onCartItemCountChanged: (Int) -> Unit = { count ->
        selectedIndex = count
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReviewOrderFragment = ReviewOrderFragment()
    }

    override fun provideViewModel(): BaseViewModel = orderModel

    /**
     * The comparison is strict, so exactly 15 items still counts as within the limit.
     */
    private val isSelectionLimitExceeded: Boolean
        get() = selectedIndex > 15

    override fun observeLiveData() {
        super.observeLiveData()
        val fragmentBinding = binding
        // Checkout stays disabled while the basket is being checked and priced.
        orderModel.loading.observe(viewLifecycleOwner) { isLoading ->
            fragmentBinding.checkoutButton.isEnabled = !isLoading
        }
        // Content refreshes the adapter and logs a cart view on every emission. Failed maps three
        // error kinds to dialogs and ignores any other error or state.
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
                    else -> Unit
                }
                else -> Unit
            }
        }
        // Only the second component, the item count, is used.
        orderModel.quantityEvent.observe(viewLifecycleOwner) { (_, count, _) ->
            onCartItemCountChanged(count)
            // A count of 0 uses the plain title; a count of 3 formats review_order_title_count
            // with 3.
            binding.toolbar.title = if (count == 0) getString(R.string.review_order_title) else getString(R.string.review_order_title_count, count)
        }
        orderModel.loginRequired.observe(viewLifecycleOwner) {
            showLoginMenu()
        }
        // The null branch covers an event whose content was already taken, so a redelivered step
        // does not reopen the picker or sheet.
        orderModel.checkoutStep.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                CheckoutStep.PICK_STORE -> openStorePicker()
                CheckoutStep.PAY -> showPaymentSheet()
                null -> Unit
            }
        }
        // The launcher is fetched before the content is taken, so when it is null the event
        // returns early and stays unconsumed.
        orderModel.productRequested.observe(viewLifecycleOwner) { event ->
            val launcher = productDetailsLauncher() ?: return@observe
            // An edit passes the cart line id and a show passes the product id, each under its own
            // bundle key.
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
        // The result value is ignored, so login, sign-up or a cancel all trigger a reload.
        activityResultLauncher = registerForActivityResult(AuthNavigation.resultContract()) { _ ->
            orderModel.reload()
        }
        val fragmentBinding = binding
        fragmentBinding.toolbar.navigationIcon = context?.let {
            ContextCompat.getDrawable(it, CommonR.drawable.ic_back)
        }
        // Keeps the toolbar's start inset and removes the end inset.
        fragmentBinding.toolbar.setContentInsetsRelative(binding.toolbar.contentInsetStart, 0)
        (activity!! as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.run {
            toolbar.setNavigationOnClickListener {
                // Back finishes the whole activity rather than popping this fragment.
                requireActivity().finish()
            }
            cartRecyclerView.layoutManager = LinearLayoutManager(cartRecyclerView.context)
            cartRecyclerView.adapter = remoteAdapter
            binding.checkoutButton.setOnDebouncedClickListener {
                // While the resulting work runs, the loading observer keeps this button disabled.
                orderModel.checkout()
            }
            storeContainer.setOnClickListener {
                openStorePicker()
            }

            // One selector item is built per TravelType in entries order, so a selector position
            // is also that entry's index, which the listener below and onStoreSelectionChanged
            // rely on.
            val items = ArrayList<SelectorItem>()
            TravelType.entries.map { type ->
                val item = SelectorItem()
                val title = getContext()?.let { stringByName(it, type.title) }
                // Without a context, the icon lookup is null and goes through orZero, and the
                // title through orEmpty.
                val icon = getContext()?.let { drawableByName(it, type.image) }.orZero()
                item.setContent(SelectorItemContent(title.orEmpty(), null, icon))
                items.add(item)
            }
            // The first travel type starts selected at position 0.
            travelTypeSelector.setItems(items, 0)
            // After telling the model, the current store selection is replayed through
            // onStoreSelectionChanged so the travel time matches the new type.
            travelTypeSelector.setOnItemSelectedListener { position ->
                orderModel.selectTravelType(TravelType.entries[position])
                // When no selection value exists yet, nothing is replayed.
                pickStoreViewModel.selection.value?.let(::onStoreSelectionChanged)
                binding.travelTypeImage.setImageResource(
                    getContext()?.let { drawableByName(it, TravelType.entries[position].image) }.orZero()
                )
            }
        }
    }

    override fun onDialogButtonClick(button: AlertDialogCallback.ButtonType, dialogId: Int) {
        // Both payment dialogs carry dialog_payment_error. The store-closed dialog uses
        // dialog_order_error and falls through here without action.
        if (dialogId == R.id.dialog_payment_error) {
            if (button == AlertDialogCallback.ButtonType.PRIMARY) {
                // The primary button is the change payment method button, so it reopens the
                // payment sheet.
                showPaymentSheet()
            }
        }
    }

    /**
     * This routes selections from the child BottomSheetMenu, including one restored by the
     * fragment manager, to onItemSelected.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (childFragment as? BottomSheetMenu)?.apply {
            setListener(this@ReviewOrderFragment)
        }
    }

    override fun onStoreSelectionChanged(state: StoreSelection) {
        super.onStoreSelectionChanged(state)
        // CONFIRMED shows the name and travel time, SELECTED and NONE show the select prompt, and
        // any other type leaves the header as it is.
        when (state.type) {
            SelectionType.CONFIRMED -> {
                binding.storeNameText.text = state.store?.name ?: ""
                // A negative position means no travel type is selected, so the travel time is left
                // untouched.
                if (binding.travelTypeSelector.selectedItemPosition >= 0) {
                    // values() has the same order as the entries used to build the selector, so
                    // the position maps to the same type.
                    val selectedType = TravelType.values()[binding.travelTypeSelector.selectedItemPosition]
                    // shown is non-null only when the store, its travelTime map and a non-empty entry
                    // for this type all exist. Otherwise the gap is reported and "-" is shown.
                    val shown = state.store?.travelTime?.get(selectedType)?.takeIf { it.isNotEmpty() }?.let { travelTime ->
                        binding.travelTypeImage.setImageResource(
                            context?.let { drawableByName(it, selectedType.image) }.orZero()
                        )
                        binding.travelTimeText.text = travelTime
                    }
                    if (shown == null) {
                        errorReporter.reportMissing(MissingValue.TRAVEL_TIME)
                        // On this path the travel-type image is not updated and keeps whatever it
                        // showed before.
                        binding.travelTimeText.text = "-"
                    }
                }
            }
            SelectionType.SELECTED, SelectionType.NONE -> {
                binding.storeNameText.text = getString(R.string.select_store)
            }
            else -> {}
        }
    }

    private fun showLoginMenu() {
        // Skips showing a menu if any BottomSheetMenu is already a child, so repeated
        // loginRequired emissions leave at most one menu open.
        if (childFragmentManager.fragments.firstOrNull { it is BottomSheetMenu } == null) {
            BottomSheetMenu.Builder()
                .title(getString(R.string.login_required_title))
                .addItem(getString(R.string.sign_up), R.id.menu_sign_up)
                .addItem(getString(R.string.log_in), R.id.menu_login)
                .show(childFragmentManager)
        }
    }

    /**
     * Position is unused, and ids other than the two auth items are ignored.
     */
    override fun onItemSelected(itemId: Int, position: Int) {
        when (itemId) {
            R.id.menu_login -> launchAuth(AuthAction.LOGIN)
            R.id.menu_sign_up -> launchAuth(AuthAction.SIGN_UP)
            else -> {}
        }
    }

    /**
     * If the activity is not a BaseActivity, no dialog is shown.
     */
    private fun showPaymentFailedDialog(error: OrderError.PaymentFailed) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val title = getString(R.string.payment_error_title, error.code)
            val message = getString(R.string.payment_error_message, error.reason)
            // The positive id is dialog_payment_error, so its primary button reopens the payment
            // sheet.
            baseActivity.showAlertDialog(
                AlertDialogModel(title = title, message = message, positiveButtonResId = R.string.change_payment_method, negativeButtonResId = R.string.ok, positiveActionId = R.id.dialog_payment_error)
            )
        }
    }

    /**
     * Matches the payment-failed dialog except that the title is formatted with the payment method
     * instead of an error code.
     */
    private fun showPaymentRejectedDialog(error: OrderError.PaymentRejected) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val title = getString(R.string.payment_failed_title, error.paymentMethod)
            val message = getString(R.string.payment_failed_message, error.reason)
            baseActivity.showAlertDialog(
                AlertDialogModel(title = title, message = message, positiveButtonResId = R.string.change_payment_method, negativeButtonResId = R.string.ok, positiveActionId = R.id.dialog_payment_error)
            )
        }
    }

    /**
     * There is no negative button, and its dialog_order_error id makes onDialogButtonClick ignore
     * the tap.
     */
    private fun showStoreClosedDialog(error: OrderError.StoreClosed) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val title = getString(R.string.order_error_title, error.storeName)
            val message = getString(R.string.order_error_message)
            baseActivity.showAlertDialog(
                AlertDialogModel(title = title, message = message, positiveButtonResId = R.string.ok, positiveActionId = R.id.dialog_order_error)
            )
        }
    }

    private fun showPaymentSheet() {
        // Shown in the child fragment manager, so it belongs to this fragment rather than the
        // activity.
        MOPPaymentBottomSheetFragment.newInstance()
            .show(childFragmentManager, MOPPaymentBottomSheetFragment.TAG)
    }

    /** The order was paid and placed: its confirmation, then the basket screen closes. */
    fun onOrderPlaced(order: SubmitOrderDTO) {
        // A serviceTime of minimumWait 5 and maximumWait 10 gives "5-10 min". A missing
        // serviceTime gives "-".
        val wait = order.serviceTime?.let { "${it.minimumWait}-${it.maximumWait} min" } ?: "-"
        // If there is no current selection or store, an empty name goes into the message.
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

    /** Shows the dialog; a tap on either button is passed to onDialogButtonClick with the dialog's id. */
    private fun BaseActivity.showAlertDialog(model: AlertDialogModel) = showAlert(
        model,
        { onDialogButtonClick(AlertDialogCallback.ButtonType.PRIMARY, model.positiveActionId) },
        { onDialogButtonClick(AlertDialogCallback.ButtonType.SECONDARY, model.positiveActionId) },
    )

    private fun launchAuth(action: AuthAction) {
        // Does nothing if the launcher has not been registered yet.
        activityResultLauncher?.launch(action)
    }
}
