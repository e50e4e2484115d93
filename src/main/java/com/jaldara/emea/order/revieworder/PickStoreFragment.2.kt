/*
 * Drives a store picker: a bottom sheet with a store-list page and a selector page, backed by a
 * PickStoreViewModel and an AddProductViewModel that are both shared at activity scope. Observers
 * render the view model's stores, badge, event and add-to-basket streams. User actions from the
 * list controller, toolbar, tabs and empty view go back into the view model through selectStore,
 * handleStoreClick, submitStoreSelection and closeStorePicker. onViewCreated must set
 * coordinatorLayout and create bottomSheet before setupBottomSheet runs, and the result launchers
 * it registers end the flow through finishWithResult. onResume and onDestroyView attach and detach
 * the coordinator as the host's footer.
 */
package com.jaldara.emea.order.revieworder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.jaldara.emea.base_kmm.data.vo.TravelType
import com.jaldara.emea.features.stores.StoresActivity
import com.jaldara.emea.features.stores.storedetails.StoreDetailActivity
import com.jaldara.emea.order.OrderFragment
import com.jaldara.emea.order.search.MenuSearchFragment
import com.jaldara.emea.order_kmm.usecases.ModifyProductInCartUseCaseParams
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.emea.ui.fragments.GuestFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import o.AddProductViewModel
import o.AddToBasketResult
import o.BadgeState
import o.`CrashlyticsReport$Session$User`
import o.GiftCardWalletObject
import o.`GiftCardWalletObject$Builder`
import o.IOUtils
import o.PickStoreViewModel
import o.`Place$BusinessStatus`
import o.ProductActivityContracts
import o.StoreEvent
import o.StoreSelection
import o.StoreSelectionState
import o.StoresListState
import o.StoresViewState
import o.applicationExitInfoFromJson
import o.defaultMarker
import o.getArguments
import o.getLayoutInflater
import o.getServesBreakfast
import o.isExceptional
import o.isPhoneNumberRequired
import o.latLngBoundsForCameraTarget
import o.mapId
import o.parseEventDevice
import o.setButtonIconTintList
import o.setChipIconResource
import o.setCollapsedTitleGravity
import o.setExpanded
import o.setExpandedTitleColor
import o.setInfoModuleDataShowLastUpdateTime
import o.setLiftOnScroll
import o.ResourceIdTable
import o.setUseMaterialThemeColors
import o.setWatermarkEnabled
import o.snapshotForTest
import o.whenAll
import o.whenAllComplete
import o.whenAllSuccess
import o.withTimeout

abstract class PickStoreFragment<T : setExpanded> : GuestFragment<T>(), `CrashlyticsReport$Session$User` {

    /**
     * Null until onViewCreated copies it from bottomBinding. onResume hands it to the host as a
     * footer and onDestroyView removes it again.
     */
    var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Looked up inside coordinatorLayout, so it stays null if that lookup finds nothing. The LIST
     * state hides it, NO_STORES and VIEW_LIST show it, and tapping it closes the picker with
     * confirmation.
     */
    var emptyView: View? = null
        private set
    /**
     * Only this class assigns it, in onViewCreated, and subclasses launch it. A true result
     * finishes the flow and a false one leaves the picker open.
     */
    protected var storePickerLauncher: ActivityResultLauncher<Bundle>? = null
        private set
    protected var addProductLauncher: ActivityResultLauncher<Bundle>? = null
    /**
     * Launched by proceedWithSelection only when storesViewModel.PackageStats() is true. Its true
     * result ends the flow the same way as storePickerLauncher.
     */
    private var legacyLauncher: ActivityResultLauncher<Unit>? = null
    /**
     * Pages are keyed by `Place$BusinessStatus`. The field is null before onViewCreated and after
     * onDestroyView, so every use goes through a null-safe call.
     */
    private var bottomSheet: setCollapsedTitleGravity<`Place$BusinessStatus`>? = null
    /**
     * Kept so that showStores and the visibility collector can update the list page after
     * createStoreListPage has built it.
     */
    private var storeListController: `GiftCardWalletObject$Builder`? = null

    /**
     * Binds requireView(), so it can only be read after the view exists. The other three bindings
     * are derived from its root view.
     */
    protected val bottomBinding: whenAllSuccess by setChipIconResource.onGetStatsCompleted(this) {
        whenAllSuccess.bind(it.requireView())
    }

    /**
     * Binds the child view with this id found inside bottomBinding's root, not the fragment root.
     */
    protected val emptyBinding: whenAllComplete by setChipIconResource.onGetStatsCompleted(this) {
        whenAllComplete.bind(
            bottomBinding.onGetStatsCompleted()
                .findViewById<View>(ResourceIdTable.id.getInsetsIgnoringVisibility)
        )
    }

    /**
     * Same lookup pattern as emptyBinding, using a different child id.
     */
    protected val storeListBinding: withTimeout by setChipIconResource.onGetStatsCompleted(this) {
        withTimeout.IPackageStatsObserver(
            bottomBinding.onGetStatsCompleted()
                .findViewById<View>(ResourceIdTable.id.setOnSuggestionListener)
        )
    }

    protected val storesBottomSheetBinding: whenAll by setChipIconResource.onGetStatsCompleted(this) {
        whenAll.bind(bottomBinding.onGetStatsCompleted())
    }

    /**
     * Scoped to requireActivity(), so fragments in the same activity share one instance.
     * LazyThreadSafetyMode.NONE adds no locking, so first access must happen on a single thread.
     */
    protected val storesViewModel: PickStoreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[PickStoreViewModel::class.java]
    }

    private val addProductViewModel: AddProductViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AddProductViewModel::class.java]
    }

    /**
     * Resolved from koin without a qualifier on first access.
     */
    private val visibilityProvider: latLngBoundsForCameraTarget by lazy(applicationExitInfoFromJson.asInterface.IPackageStatsObserver()) {
        koin().get(latLngBoundsForCameraTarget::class.java, null)
    }

    // The qualifier is resolved eagerly, the instance only on first use.
    private val analytics: setWatermarkEnabled by (mapId.`MediaSessionCompat$QueueItem`() as parseEventDevice).let { qualifier ->
        lazy(applicationExitInfoFromJson.asInterface.IPackageStatsObserver()) {
            koin().get(setWatermarkEnabled::class.java, qualifier)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewModel = storesViewModel
        // For each state, the store list is rendered before the selection. The selected store is
        // shown only when nearbyStore() is non-null, and the asInterface view of the store list is
        // hidden on every emission.
        viewModel.storesState().asInterface(viewLifecycleOwner, getLayoutInflater<StoresViewState> { state ->
            showStores(state.onGetStatsCompleted())
            if (state.asInterface().nearbyStore() != null) {
                showSelectedStore(state.asInterface())
            }
            setUseMaterialThemeColors.hide(storeListBinding.asInterface)

            // LIST switches the sheet to the list page and hides emptyView. NO_STORES and
            // VIEW_LIST both switch it to the VIEW_LIST page and show emptyView. Any other state
            // leaves the sheet where it is.
            when (state.IPackageStatsObserver()) {
                StoresListState.LIST -> {
                    bottomSheet?.asInterface(`Place$BusinessStatus`.LIST)
                    emptyView?.let { setUseMaterialThemeColors.hide(it) }
                }
                StoresListState.NO_STORES, StoresListState.VIEW_LIST -> {
                    bottomSheet?.asInterface(`Place$BusinessStatus`.VIEW_LIST)
                    emptyView?.let { setUseMaterialThemeColors.show(it) }
                }
                else -> {}
            }
        })

        // An Empty badge clears the count text and uses one icon, while the onGetStatsCompleted
        // state shows its count through toString() with another icon. Any other state leaves the
        // badge untouched.
        viewModel.`IPackageStatsObserver$Stub`().asInterface(viewLifecycleOwner, getLayoutInflater<BadgeState> { state ->
            val binding = storesBottomSheetBinding
            if (state is BadgeState.Empty) {
                binding.onGetStatsCompleted.setText("")
                binding.asInterface.setImageResource(ResourceIdTable.asBinder.`RatingCompat$1`)
            } else if (state is BadgeState.onGetStatsCompleted) {
                binding.onGetStatsCompleted.setText(state.`IPackageStatsObserver$Stub`().toString())
                binding.asInterface.setImageResource(ResourceIdTable.asBinder.RatingCompat)
            }
        })

        // A StoreEvent.asInterface applies the store it carries, and
        // StoreEvent.IPackageStatsObserver shows an alert through the hosting BaseActivity. Other
        // events, or a host that is not a BaseActivity, do nothing.
        viewModel.IPackageStatsObserver().asInterface(viewLifecycleOwner, getLayoutInflater<StoreEvent> { event ->
            if (event is StoreEvent.asInterface) {
                applyStore(event.`IPackageStatsObserver$Stub`())
            } else if (event is StoreEvent.IPackageStatsObserver) {
                (activity as? BaseActivity)?.onGetStatsCompleted(
                    AlertDialogModel(
                        ResourceIdTable.id.addOnPictureInPictureModeChangedListener,
                        ResourceIdTable.string.getSupportParentActivityIntent,
                        getString(ResourceIdTable.string.getDelegate)
                    )
                )
            }
        })

        addProductViewModel.asInterface().asInterface(viewLifecycleOwner, getLayoutInflater<AddToBasketResult> { result ->
            handleAddToBasketResult(result)
        })
    }

    /**
     * Handles each add-to-basket outcome. A success shows the product name through onProductAdded,
     * and IPackageStatsObserver is ignored. asInterface offers a dialog whose callback relaunches
     * the product screen with the failed params. Error records the error detail in analytics and
     * shows an alert, and any other result is tracked without detail.
     */
    fun handleAddToBasketResult(result: AddToBasketResult) {
        when (result) {
            is AddToBasketResult.onGetStatsCompleted -> onProductAdded(result.product().`IPackageStatsObserver$Stub`())
            is AddToBasketResult.IPackageStatsObserver -> Unit
            is AddToBasketResult.asInterface -> {
                (activity as? BaseActivity)?.IPackageStatsObserver(
                    AlertDialogModel(
                        ResourceIdTable.id.addOnMultiWindowModeChangedListener,
                        ResourceIdTable.string.getDrawerToggleDelegate,
                        ResourceIdTable.string.findViewById,
                        ResourceIdTable.string.dispatchKeyEvent,
                        ResourceIdTable.string.getMenuInflater
                    )
                ) { _ ->
                    // Retry adding the product through the product screen.
                    addProductLauncher?.let { launcher ->
                        val bundle = Bundle()
                        // This key must match the one read back in the addProductLauncher
                        // callback, otherwise the retried params are dropped.
                        bundle.putParcelable("addproduct", result.IPackageStatsObserver())
                        launcher.launch(bundle)
                    }
                }
            }
            is AddToBasketResult.Error -> {
                // Records the error detail from asInterface() under ADDING_TO_BASKET before
                // showing the alert.
                analytics.asInterface(snapshotForTest.ADDING_TO_BASKET, result.asInterface())
                (activity as? BaseActivity)?.onGetStatsCompleted(
                    AlertDialogModel(
                        ResourceIdTable.id.addOnMultiWindowModeChangedListener,
                        ResourceIdTable.string.onTrimMemory,
                        ResourceIdTable.string.onSaveInstanceState,
                        ResourceIdTable.string.onPanelClosed
                    )
                )
            }
            else -> analytics.track(snapshotForTest.ADDING_TO_BASKET)
        }
    }

    /**
     * Fills the product name into the string resource and shows it through showMessage. Subclasses
     * can override either step.
     */
    protected open fun onProductAdded(productName: String) {
        val message = getString(ResourceIdTable.string.`ComponentActivity$5`, productName)
        showMessage(message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No extra work here; the superclass builds the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taken from bottomBinding once the view exists, because the emptyView lookup below and the
        // footer handling in onResume and onDestroyView depend on it.
        this.coordinatorLayout = bottomBinding.onGetStatsCompleted()
        val binding = storeListBinding
        // The navigation icon closes the picker with confirmation, which can bring up the cancel
        // dialog instead of closing.
        binding.toolbar.setNavigationIcon(ResourceIdTable.asBinder.navigationIcon)
        binding.title.setText(ResourceIdTable.string.attachBaseContext)
        binding.toolbar.setNavigationOnClickListener {
            closeStorePicker(true)
        }
        binding.IPackageStatsObserver.setOnClickListener { openStoresScreen() }
        // Registers a tab listener that receives this fragment.
        binding.onTransact.IPackageStatsObserver(`PickStoreFragment$IPackageStatsObserver$Stub`(this))
        emptyView = coordinatorLayout?.findViewById(ResourceIdTable.id.setFilterRedundantCalls)
        isPhoneNumberRequired.markAsHeading(storesBottomSheetBinding.asBinder)
        isPhoneNumberRequired.markAsHeading(storeListBinding.storeListHeader)
        // The bottom sheet has to exist before setupBottomSheet, whose calls are all null-safe and
        // would silently do nothing otherwise.
        bottomSheet = setCollapsedTitleGravity()
        setupBottomSheet()
        // Called only after the bindings, emptyView and bottom sheet are prepared.
        super.onViewCreated(view, savedInstanceState)

        // The Boolean result closes the flow only when true, so cancelling the launched screen
        // keeps the picker open.
        storePickerLauncher = registerForActivityResult(getServesBreakfast()) { confirmed ->
            if (confirmed) {
                finishWithResult()
            }
        }
        legacyLauncher = registerForActivityResult(isExceptional()) { confirmed ->
            if (confirmed) {
                finishWithResult()
            }
        }
        // A null bundle, or one without params under "addproduct", is ignored. Otherwise the
        // params go to addProductViewModel, whose result comes back through the observer in
        // setupObservers.
        addProductLauncher = registerForActivityResult(ProductActivityContracts.addProduct()) { bundle: Bundle? ->
            bundle?.getParcelable<ModifyProductInCartUseCaseParams>("addproduct")?.let {
                addProductViewModel.asInterface(it)
            }
        }
        emptyView?.setOnClickListener {
            closeStorePicker(true)
        }
    }

    override fun onResume() {
        super.onResume()
        (host as? setLiftOnScroll)?.setFooter(coordinatorLayout)
    }

    override fun onDestroyView() {
        // Releases the sheet and clears the field so that later callbacks skip it.
        bottomSheet?.IPackageStatsObserver()
        bottomSheet = null
        (host as? setLiftOnScroll)?.removeFooter(coordinatorLayout)
        super.onDestroyView()
    }

    /**
     * Consumes the press only while the sheet shows the LIST page, and then closes the picker with
     * confirmation. Otherwise it delegates to super and still returns false, whatever super
     * returned; a null sheet also gives false.
     */
    override fun handleBackPress(): Boolean {
        val handled = bottomSheet?.`IPackageStatsObserver$Stub`() == `Place$BusinessStatus`.LIST
        if (handled) {
            closeStorePicker(true)
        } else {
            super.handleBackPress()
        }
        return handled
    }

    protected fun setTravelType(travelType: TravelType) {
        // Forwarded unchanged to the shared view model.
        storesViewModel.onGetStatsCompleted(travelType)
    }

    private fun setupBottomSheet() {
        // The list page is registered with true and the VIEW_LIST page with false.
        bottomSheet?.registerState(`Place$BusinessStatus`.LIST, createStoreListPage(), true)
        bottomSheet?.registerState(`Place$BusinessStatus`.VIEW_LIST, createEmptyPage(), false)
        // Starts on LIST and calls onBottomSheetStateChanged on every later state change.
        bottomSheet?.IPackageStatsObserver(`Place$BusinessStatus`.LIST, 5, false) { _, _ ->
            onBottomSheetStateChanged()
        }
        // Applies the current status once without waiting for the first change.
        onBottomSheetStateChanged()
    }

    private fun createStoreListPage(): setExpandedTitleColor {
        // The list view starts hidden; only state observers reveal it later.
        setUseMaterialThemeColors.hide(storeListBinding.onGetStatsCompleted)
        // Each controller callback maps to one path: selectStore, handleStoreClick,
        // openStoreDetails and onListClosed.
        val controller = `GiftCardWalletObject$Builder`(
            storeListBinding.onGetStatsCompleted,
            { store -> selectStore(store) },
            { store -> handleStoreClick(store) },
            { store -> openStoreDetails(store) },
            { onListClosed() }
        )
        storeListController = controller
        // Each call starts its own collector, so calling this method again adds a second
        // subscriber.
        observeVisibility { visible ->
            storeListController?.IPackageStatsObserver(visible)
        }
        return controller
    }

    /**
     * Open so that subclasses can supply a different selector page. The default hides
     * storeSelector and wires its two callbacks to submitStoreSelection and onSelectClicked.
     */
    protected open fun createEmptyPage(): setExpandedTitleColor {
        setUseMaterialThemeColors.hide(storesBottomSheetBinding.storeSelector)
        return setInfoModuleDataShowLastUpdateTime(
            storesBottomSheetBinding.storeSelector,
            { submitStoreSelection() },
            { onSelectClicked() }
        )
    }

    // Asks before closing unless the view model reports the selection as settled.
    private fun closeStorePicker(confirmFirst: Boolean) {
        // With confirmFirst true and PackageStats() false, only the cancel dialog appears and
        // nothing closes. With confirmFirst false, the picker closes at once.
        if (confirmFirst && !storesViewModel.PackageStats()) {
            showCancelDialog()
            return
        }
        storesViewModel.close()
    }

    private fun onSelectClicked() {
        // Logs the Confirm event before acting on the selection.
        onGetStatsCompleted().`IPackageStatsObserver$Stub`(defaultMarker.StorePicker.Selection.Confirm)
        proceedWithSelection()
    }

    /**
     * When PackageStats() is false, the selection is submitted directly. When it is true, the
     * legacy screen is launched, and its true result finishes the flow.
     */
    private fun proceedWithSelection() {
        if (!storesViewModel.PackageStats()) {
            submitStoreSelection()
        } else {
            legacyLauncher?.launch(Unit)
        }
    }

    /**
     * Starts StoresActivity, then closes the picker without asking.
     */
    protected fun openStoresScreen() {
        startActivity(Intent(activity, StoresActivity::class.java))
        closeStorePicker(false)
    }

    private fun showStores(stores: List<NearbyStoreViewData>) {
        // setupTabs runs first so that the tab strip has its single tab before the tab state is
        // read.
        setupTabs()
        // info is null when no controller exists yet or when the controller returns null.
        val info = storeListController?.IPackageStatsObserver(stores)
        val tabState = storeListBinding.onTransact.IPackageStatsObserver()
        // Tab state 0 shows the tabs container unconditionally, and state 1 ties it to info being
        // non-null. Other values leave it unchanged.
        if (tabState == 0) {
            setUseMaterialThemeColors.show(storeListBinding.tabsContainer)
        } else if (tabState == 1) {
            setUseMaterialThemeColors.`IPackageStatsObserver$Stub`(storeListBinding.tabsContainer) { info != null }
        }
        setUseMaterialThemeColors.`IPackageStatsObserver$Stub`(storeListBinding.asInterface) { info != null }
    }

    private fun setupTabs() {
        val tabs = storeListBinding.onTransact
        // Guarded by the tab count, so repeated showStores calls add the "nearby" tab and its
        // visibility collector only once.
        if (tabs.tabCount() == 0) {
            tabs.onGetStatsCompleted(
                storeListBinding.onTransact.newTab().withTag("nearby")
                    .`IPackageStatsObserver$Stub`(getString(ResourceIdTable.string.setCompoundDrawablesRelativeWithIntrinsicBounds))
            )
            observeVisibility { visible ->
                setUseMaterialThemeColors.`IPackageStatsObserver$Stub`(storeListBinding.tabsContainer) { visible }
            }
        }
    }

    private fun observeVisibility(block: (Boolean) -> Unit) {
        // Launches on the scope from getArguments.onGetStatsCompleted(this). collectLatest cancels
        // a block still running when a newer visibility value arrives.
        getArguments.onGetStatsCompleted(this).launch {
            visibilityProvider.visibilityChanges().collectLatest { block(it) }
        }
    }

    private fun onBottomSheetStateChanged() {
        // LIST submits the selection, while VIEW_LIST or a missing sheet closes the picker without
        // confirmation. Other statuses do nothing.
        val status = bottomSheet?.`IPackageStatsObserver$Stub`()
        if (status != null) {
            when (status) {
                `Place$BusinessStatus`.LIST -> submitStoreSelection()
                `Place$BusinessStatus`.VIEW_LIST -> closeStorePicker(false)
                else -> {}
            }
        } else {
            closeStorePicker(false)
        }
    }

    private fun openStoreDetails(store: NearbyStoreViewData) {
        onGetStatsCompleted().`IPackageStatsObserver$Stub`(defaultMarker.StoreDetails.onGetStatsCompleted, null)
        val intent = Intent(context, StoreDetailActivity::class.java)
        // The cast throws ClassCastException unless the store object is Parcelable.
        // StoreDetailActivity reads the store under "key_storeVO".
        intent.putExtra("key_storeVO", store as Parcelable)
        startActivity(intent)
    }

    private fun selectStore(store: NearbyStoreViewData) {
        // Selecting from the list, clicking a store and applying an event's store each call a
        // different view model method.
        storesViewModel.onGetStatsCompleted(store)
    }

    open fun showSelectedStore(selection: StoreSelection) {
        val title = storesBottomSheetBinding.asBinder
        // CONFIRMED shows the store's displayName(), or the fallback string when no store is set.
        // SELECTED and NONE always show the fallback string.
        title.text = when (selection.onGetStatsCompleted()) {
            StoreSelectionState.CONFIRMED ->
                selection.nearbyStore()?.displayName() ?: getString(ResourceIdTable.string.initDelegate)
            StoreSelectionState.SELECTED, StoreSelectionState.NONE ->
                getString(ResourceIdTable.string.initDelegate)
        }
    }

    private fun handleStoreClick(store: NearbyStoreViewData) {
        storesViewModel.`IPackageStatsObserver$Stub`(store)
    }

    private fun applyStore(store: NearbyStoreViewData) {
        storesViewModel.IPackageStatsObserver(store)
    }

    /**
     * The view model is updated first and checked afterwards. If PackageStats() is then true,
     * closeStorePicker(true) skips its dialog and closes directly.
     */
    private fun onListClosed() {
        storesViewModel.onGetStatsCompleted()
        if (storesViewModel.PackageStats()) {
            closeStorePicker(true)
        }
    }

    /**
     * The dialog's callback submits the selection rather than closing the picker.
     */
    private fun showCancelDialog() {
        (activity as? BaseActivity)?.IPackageStatsObserver(
            AlertDialogModel(
                ResourceIdTable.id.addOnMultiWindowModeChangedListener,
                ResourceIdTable.string.onMultiWindowModeChanged,
                ResourceIdTable.string.onMenuItemSelected,
                ResourceIdTable.string.onNewIntent,
                ResourceIdTable.string.onCreate
            )
        ) { _ ->
            submitStoreSelection()
        }
    }

    protected fun submitStoreSelection() {
        storesViewModel.submitSelection()
    }

    /**
     * Inside a GiftCardWalletObject host, the activity stays open and only its child order screens
     * refresh. Otherwise the activity finishes with RESULT_OK, and nothing happens when the
     * fragment has no activity.
     */
    private fun finishWithResult() {
        if (host is GiftCardWalletObject) {
            refreshOrderScreen()
            return
        }
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun refreshOrderScreen() {
        val fragmentManager = childFragmentManager
        // The fragment manager is passed to setButtonIconTintList before the loop. Then every
        // MenuSearchFragment child is dismissed and every OrderFragment child is refreshed.
        setButtonIconTintList.IPackageStatsObserver(fragmentManager)
        for (fragment in fragmentManager.fragments) {
            (fragment as? MenuSearchFragment)?.dismiss()
            (fragment as? OrderFragment)?.refresh()
        }
    }

    /**
     * Open so that subclasses can show messages differently.
     */
    protected open fun showMessage(message: String) {
        // Anchored in snackbarContainer. The !! on the next line makes a null result from the
        // factory throw a NullPointerException.
        val snackbar = IOUtils.`IPackageStatsObserver$Stub`(storesBottomSheetBinding.snackbarContainer, message, 0)
        snackbar!!.describeContents()
    }

    companion object
}
