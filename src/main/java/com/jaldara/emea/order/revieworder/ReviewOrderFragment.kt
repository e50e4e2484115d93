package com.jaldara.emea.order.revieworder

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.base_kmm.data.vo.TravelType
import com.jaldara.emea.databinding.FragmentReviewOrderBinding
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetMenu
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import shared.AlertDialogCallback
import shared.AppConfig
import shared.AuthAction
import shared.AuthContracts
import shared.BaseViewModel
import shared.CartAdapter
import shared.CartEntry
import shared.CartState
import shared.CheckoutViewModel
import shared.CommonR
import shared.ErrorReporter
import shared.LoadingIndicator
import shared.MissingValue
import shared.ModifierView
import shared.OrderError
import shared.Qualifiers
import shared.R
import shared.ReviewOrderViewModel
import shared.ScreenStyle
import shared.SelectionStatus
import shared.SelectorItem
import shared.SelectorItemContent
import shared.StoreSelection
import shared.StoreSelectionState
import shared.StoreViewModel
import shared.ViewLoadingIndicator
import shared.ViewUtils
import shared.drawableByName
import shared.gone
import shared.orZero
import shared.setOnDebouncedClickListener
import shared.stringByName
import shared.viewBinding

class ReviewOrderFragment : PickStoreFragment<StoreSelection>(), BottomSheetMenu.OnItemSelectedListener {

    override val screenStyle: ScreenStyle = ScreenStyle.Default

    private var activityResultLauncher: ActivityResultLauncher<AuthAction>? = null

    private var selectedIndex = 0

    protected val orderModel: ReviewOrderViewModel by activityViewModel()

    private val menuViewModel: StoreViewModel by activityViewModel()

    private val storeListViewModel: CheckoutViewModel by activityViewModel()

    override val hasOwnToolbar = true

    override val layoutId = R.layout.fragment_review_order

    val binding by viewBinding { view -> FragmentReviewOrderBinding.bind(view) }

    private val checkoutButtonListener: AppConfig by inject()

    private val errorReporter: ErrorReporter by inject(Qualifiers.orderErrorReporter())

    // The adapter callbacks forward to the listener properties declared below.
    private val remoteAdapter = CartAdapter(
        { productId: CartProductId, increase: Boolean -> onQuantityChanged(productId, increase) },
        { productId: CartProductId -> onItemRemoved(productId) },
        { productId: ProductId -> onProductClicked(productId) },
        { productId: CartProductId -> orderModel.editItem(productId) },
        { productId: ProductId, name: String, variant: String -> orderModel.addProduct(productId, name, variant) },
        { productId: CartProductId, note: String -> onNoteChanged(productId, note) },
        { deliveryType: DeliveryTypeDTO -> onDeliveryTypeSelected(deliveryType) },
        { amount: Int -> onTipSelected(amount) },
        { checked: Boolean -> onOptionToggled(checked) },
        { showLoginMenu() },
        { modifier: CartEntry.Product.Modifier, selected: Boolean -> modifierStateProvider(modifier, selected) },
        { showPaymentSheet() },
        checkoutButtonListener.isNotesEnabled()
    )

    /**
     * Increases are ignored once the cart count is over the limit, but decreases always go
     * through, so an over-limit cart can still be reduced. For example, at a count of 16 a "+" tap
     * does nothing and a "-" tap still works.
     */
    private val onQuantityChanged: (CartProductId, Boolean) -> Unit = { productId, increase ->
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

    private val onNoteChanged: (CartProductId, String) -> Unit = { productId, note ->
        orderModel.updateNote(productId, note)
    }

    private val onDeliveryTypeSelected: (DeliveryTypeDTO) -> Unit = { deliveryType ->
        orderModel.selectDeliveryType(deliveryType)
    }

    private val onTipSelected: (Int) -> Unit = { amount ->
        orderModel.selectTip(amount)
    }

    private val onOptionToggled: (Boolean) -> Unit = { checked ->
        orderModel.setOptionChecked(checked)
    }

    private val modifierStateProvider: (CartEntry.Product.Modifier, Boolean) -> ModifierView.State = { modifier, selected ->
        orderModel.modifierState(modifier, selected)
    }

    /**
     * The count comes from the latest quantityEvent. It is the only input to
     * isSelectionLimitExceeded.
     */
    private val onCartItemCountChanged: (Int) -> Unit = { count ->
        selectedIndex = count
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReviewOrderFragment = ReviewOrderFragment()
    }

    override fun getViewModel(): BaseViewModel = orderModel

    /**
     * The limit is strict: a count of 15 still allows increases, and 16 or more blocks them.
     */
    private val isSelectionLimitExceeded: Boolean
        get() = selectedIndex > 15

    override fun observeLiveData() {
        super.observeLiveData()
        val fragmentBinding = binding
        // Checkout stays disabled while the store view model is loading.
        menuViewModel.loading.observeNonNull { isLoading ->
            fragmentBinding.checkoutButton.isEnabled = !isLoading
        }
        // Every Content emission refreshes the list and logs a cart view again. Failed states open
        // a dialog only for the three payment and store errors; any other error is ignored here.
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
        // Only the second component, the count, is used.
        orderModel.quantityEvent.observe(viewLifecycleOwner) { (_, count, _) ->
            onCartItemCountChanged(count)
        }
        storeListViewModel.title.observe(viewLifecycleOwner) { title ->
            binding.toolbar.title = title
        }
        // Each emission asks for the login menu. showLoginMenu keeps it to one sheet at a time.
        orderModel.loginRequired.observe(viewLifecycleOwner) {
            showLoginMenu()
        }
    }

    private fun logCartViewed(content: CartState.Content) {
        trackEvent("event_view_cart") { orderModel.cartViewParams(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.markAsHeading(binding.storeNameText)
        // This is registered during view creation, before the fragment is STARTED, as the Activity
        // Result API requires. The result is ignored, and the cart reloads whatever the outcome.
        activityResultLauncher = registerForActivityResult(AuthContracts.authentication()) { _ ->
            orderModel.reload()
        }
        val fragmentBinding = binding
        fragmentBinding.toolbar.navigationIcon = context?.let {
            o.Toolbar.getDrawable(it, CommonR.drawable.ic_back)
        }
        fragmentBinding.toolbar.setContentInsetsRelative(binding.toolbar.b00630063c0063c0063(), 0)
        (activity!! as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.run {
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            cartRecyclerView.layoutManager = LinearLayoutManager(cartRecyclerView.context)
            cartRecyclerView.adapter = remoteAdapter
            binding.checkoutButton.setOnDebouncedClickListener {
                orderModel.checkout()
            }
            storeContainer.setOnClickListener {
                orderModel.onStoreClicked()
                openStorePicker()
            }

            // One selector item is made per TravelType entry, in declaration order. Selected
            // positions are mapped back through that same order.
            val items = ArrayList<SelectorItem>()
            TravelType.entries.map { type ->
                val item = SelectorItem()
                val title = getContext()?.let { stringByName(it, type.title) }
                val icon = getContext()?.let { drawableByName(it, type.image) }.orZero()
                item.bind(SelectorItemContent(title, "", icon))
                items.add(item)
            }
            travelTypeSelector.setItems(items, true, true, true, true)
            // The position indexes TravelType.entries directly, so the selector items must stay in
            // enum order.
            travelTypeSelector.setOnItemSelectedListener { position ->
                orderModel.selectTravelType(TravelType.entries[position])
                onTravelTypeSelected(TravelType.entries[position])
                binding.travelTypeImage.setImageResource(
                    getContext()?.let { drawableByName(it, TravelType.entries[position].image) }.orZero()
                )
            }
        }
    }

    override fun onDialogButtonClick(button: AlertDialogCallback.ButtonType, dialogId: Int) {
        super.onDialogButtonClick(button, dialogId)
        // Both payment dialogs share this id. From either one, the primary button (change payment
        // method) reopens the payment sheet. The store-closed dialog uses another id and gets no
        // extra handling.
        if (dialogId == R.id.dialog_payment_error) {
            if (button == AlertDialogCallback.ButtonType.PRIMARY) {
                showPaymentSheet()
            }
        }
    }

    /**
     * This routes selections from the child BottomSheetMenu, including one restored by the
     * fragment manager, to onMenuItemSelected.
     */
    override fun onAttachFragment(p0: Fragment) {
        super.onAttachFragment(p0)
        (p0 as? BottomSheetMenu)?.apply {
            onItemSelectedListener = this@ReviewOrderFragment
        }
    }

    override fun onStoreSelectionChanged(state: StoreSelectionState) {
        super.onStoreSelectionChanged(state)
        when (state.status) {
            SelectionStatus.CONFIRMED -> {
                binding.storeNameText.text = state.store?.name ?: ""
                // A negative position means no travel type is chosen. In that case the travel
                // image and time are left as they are.
                if (binding.travelTypeSelector.selectedPosition() >= 0) {
                    // values() has the same order as entries, so this matches the indexing used by
                    // the selector listener.
                    val selectedType = TravelType.values()[binding.travelTypeSelector.selectedPosition()]
                    // shown is non-null only when the store, its travelTimes map and an entry for
                    // this type all exist. Otherwise the gap is reported and "-" is shown.
                    val shown = state.store?.travelTimes?.get(selectedType)?.let { travelTime ->
                        binding.travelTypeImage.setImageResource(
                            context?.let { drawableByName(it, selectedType.image) }.orZero()
                        )
                        binding.travelTimeText.text = travelTime
                    }
                    if (shown == null) {
                        errorReporter.reportMissing(MissingValue.TRAVEL_TIME)
                        binding.travelTimeText.text = "-"
                    }
                }
            }
            // Only these two statuses reset the store label. Any other status leaves the view
            // unchanged.
            SelectionStatus.SELECTED, SelectionStatus.NONE -> {
                (activity as? BaseActivity)?.hideLoading()
                binding.storeNameText.text = getString(R.string.select_store)
            }
            else -> {}
        }
    }

    override fun createLoadingIndicator(): LoadingIndicator {
        // The loading view starts hidden, and the returned indicator shows and hides it from then
        // on.
        baseBinding().loadingView.gone()
        return ViewLoadingIndicator(baseBinding().loadingView)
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
    override fun onMenuItemSelected(itemId: Int, position: Int) {
        when (itemId) {
            R.id.menu_login -> launchAuth(AuthAction.LOGIN)
            R.id.menu_sign_up -> launchAuth(AuthAction.SIGN_UP)
            else -> {}
        }
    }

    private fun showPaymentFailedDialog(error: OrderError.PaymentFailed) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val title = getString(R.string.payment_error_title, error.code)
            // The title carries the error code and the message carries the reason.
            val message = getString(R.string.payment_error_message, error.reason)
            baseActivity.showAlertDialog(
                AlertDialogModel(title, message, R.string.change_payment_method, R.string.ok, R.id.dialog_payment_error)
            )
        }
    }

    private fun showPaymentRejectedDialog(error: OrderError.PaymentRejected) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val title = getString(R.string.payment_failed_title, error.paymentMethod)
            val message = getString(R.string.payment_failed_message, error.reason)
            baseActivity.showAlertDialog(
                AlertDialogModel(title, message, R.string.change_payment_method, R.string.ok, R.id.dialog_payment_error)
            )
        }
    }

    private fun showStoreClosedDialog(error: OrderError.StoreClosed) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val title = getString(R.string.order_error_title, error.storeName)
            // This dialog has a single OK button, and its id gets no special handling in
            // onDialogButtonClick.
            val message = getString(R.string.order_error_message)
            baseActivity.showAlertDialog(
                AlertDialogModel(title, message, R.string.ok, null, R.id.dialog_order_error)
            )
        }
    }

    private fun showPaymentSheet() {
        MOPPaymentBottomSheetFragment.newInstance()
            .show(childFragmentManager, MOPPaymentBottomSheetFragment.TAG)
    }

    private fun launchAuth(action: AuthAction) {
        // Before onViewCreated the launcher is null, and the request is silently dropped.
        activityResultLauncher?.launch(action)
    }

    override fun onSearchQueryChanged(query: String) {
    }
}
