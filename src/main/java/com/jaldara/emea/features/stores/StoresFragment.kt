/*
 * Shows stores on a map with a panel listing them, with a nearby tab, a favourites tab when
 * enabled, a filter button and a search action. In selection mode it also lets the user pick a
 * store and hands the result back to the caller. onViewCreated sets up the toolbar, list section,
 * view-state switcher and tabs, then waits for the map. Once the map is ready it builds
 * mapController and observes the activity-scoped view model's mapState, which drives the view
 * switch, markers, list, filter label and selected-store buttons. Taps, tab changes and camera
 * moves go back to the view model, and the fragment forwards its own lifecycle calls to the
 * MapView.
 */
package com.jaldara.emea.features.stores

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.databinding.FragmentStoresBinding
import com.jaldara.emea.features.stores.filter.FilterDialog
import com.jaldara.emea.features.stores.mapsearch.ui.MapSearchDialog
import com.jaldara.emea.features.stores.storedetails.StoreDetailActivity
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.emea.ui.fragments.GuestFragment
import common.BackPressHandler
import common.Drawables
import common.MapSettings
import common.SelectableStoresListSection
import common.SheetUtils
import common.SimpleStateView
import common.StoresEvent
import common.StoresFeatureConfig
import common.StoresHost
import common.StoresListSection
import common.StoresMapController
import common.StoresMapViewModel
import common.StoresViewState
import common.ViewListStateView
import common.ViewStateSwitcher
import common.applyStatusBarStyle
import common.argumentsOf
import common.withValue
import host.FragmentHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import o.MapsHelper
import o.hide
import o.show
import o.showIf
import shared.LocationSelectionCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class StoresFragment : GuestFragment<FragmentHost>(), Toolbar.OnMenuItemClickListener, BackPressHandler {

    /**
     * Assigned only in setUpMap, inside the map-ready callback. The mapState observer is
     * registered after that point, so showStores and onViewStateChanged always find it set.
     */
    private lateinit var mapController: StoresMapController

    /**
     * Stays null until setUpStoresList runs. It then holds either a SelectableStoresListSection or
     * a plain StoresListSection, and the `as? SelectableStoresListSection` casts elsewhere do
     * nothing for the plain one.
     */
    private var storesListSection: StoresListSection? = null

    val binding: FragmentStoresBinding by viewBinding(FragmentStoresBinding::bind)

    override val layoutId: Int = R.layout.fragment_stores

    /**
     * Obtained from the hosting activity's scope, so any fragment of the same activity that asks
     * for it gets the same instance and state.
     */
    protected val viewModel: StoresMapViewModel by activityViewModel()

    private val featureConfig: StoresFeatureConfig by inject()

    private val mapSettings: MapSettings by inject()

    /**
     * Maps each StoresViewState to the view shown for it. It is filled in setUpStoresList, read by
     * onViewStateChanged and emptied in onDestroyView.
     */
    private val viewStateSwitcher: ViewStateSwitcher<StoresViewState> = ViewStateSwitcher()

    private fun onScreenReady() {
        run {
            // Registering the observer inside this callback guarantees that mapController exists
            // before the first state arrives. The view state is applied first, so the overlay and
            // anchor are set before stores and the selection are drawn.
            StoresMapController.whenMapReady(binding.mapView) { map ->
                setUpMap(StoresMapController.Options(map))
                viewModel.mapState.observe(viewLifecycleOwner) { state ->
                    onViewStateChanged(state.viewState)
                    storesListSection?.setTravelTimes(state.travelTimes)
                    showStores(state.stores)
                    showFilters(state.filters)
                    showSelectedStore(state.selectedStore)
                }
                // Selection mode is pushed to the view model only after the observer is in place.
                viewModel.setSelectionMode(isSelectionMode())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SheetUtils.setUpHeader(binding.storesPanel.dragHandle)
        // The MapView gets its onCreate before onScreenReady asks it for the map. setUpStoresList
        // runs before the map callback, so the switcher is filled before the first state switch.
        binding.mapView.onCreate(savedInstanceState)
        setUpToolbar()
        setUpStoresList()
        setUpTabs()
        onScreenReady()
    }

    /**
     * Builds a separate fragment whose arguments carry map_type = 2, which is the value
     * isSelectionMode checks for.
     */
    fun newSelectionInstance(): StoresFragment {
        val fragment = StoresFragment()
        fragment.arguments = argumentsOf(Pair("map_type", 2))
        return fragment
    }

    private fun isSelectionMode(): Boolean {
        // Null arguments compare as null, and a missing key reads as 0, so both count as normal
        // mode. Only an explicit 2 turns on selection mode.
        return arguments?.getInt("map_type") == 2
    }

    private fun setUpStoresList() {
        binding.storesPanel.tabLayout.show()
        setUpTabListener()
        // With store selection enabled, the panel, title and select button start hidden. The
        // select button is also disabled until showSelectedStore finds a selectable store.
        if (featureConfig.isStoreSelectionEnabled()) {
            storesListSection = SelectableStoresListSection(
                binding.storesPanel.root,
                { store -> onSelectableStoreClick(store) },
                ::onInfoButtonClick,
                ::onFavouriteButtonClick,
                { confirmSelection() },
            )
            binding.storesPanel.root.hide()
            binding.storesPanel.title.hide()
            binding.storesPanel.selectButton.hide()
            binding.storesPanel.selectButton.isEnabled = false
            binding.storesPanel.selectButton.setText(R.string.stores_select_store)
        } else {
            storesListSection = StoresListSection(
                binding.storesPanel.root,
                ::onListStoreSelected,
                ::onInfoButtonClick,
                ::onFavouriteButtonClick,
                false,
            )
        }
        // Re-runs on every emission of the favourites flag, so the section follows later changes
        // to it.
        observeFavouritesEnabled { enabled ->
            storesListSection?.setFavouritesEnabled(enabled)
        }
        // Tapping this button does not switch views itself. It only logs the tap and asks the view
        // model for the list; the switch happens when the new state arrives.
        val viewListStateView = ViewListStateView(binding.viewListButton.root) {
            viewModel.trackEvent(StoresEvent.Action.ViewListClicked, null)
            viewModel.showList()
        }
        storesListSection?.let {
            viewStateSwitcher.register(StoresViewState.LIST, it, true)
        }
        viewStateSwitcher.register(
            StoresViewState.NO_STORES,
            SimpleStateView(binding.noStoresLayout.root),
            false
        )
        viewStateSwitcher.register(
            StoresViewState.VIEW_LIST,
            viewListStateView,
            false
        )
        // Each transition into LIST re-checks whether the selected store is still in the list, so
        // the select controls match the rows shown.
        viewStateSwitcher.addTransitionListener(StoresViewState.LIST, 5, false) { _, _ ->
            refreshSelectionState()
        }
        // Called last, after all three states are registered in the switcher.
        viewModel.onListReady()
    }

    private fun setUpMap(options: StoresMapController.Options) {
        mapController = StoresMapController(
            requireContext(),
            binding.mapView,
            binding.myLocationButton,
            isSelectionMode(),
            mapSettings,
            options
        )
        mapController.setOnMapLoadedListener { viewModel.onMapLoaded() }
        mapController.setOnStoreClickListener { store -> onMarkerClick(store) }
        // Camera moves that report a null center are dropped. Whether the move searches is decided
        // by zoom in onCameraMoved.
        mapController.setOnCameraMovedListener { center, zoom ->
            if (center != null) {
                onCameraMoved(center, zoom)
            }
        }
    }

    /**
     * The select button is shown and enabled only when three things hold: the store is MOP-open,
     * selection is enabled, and the store id appears in the list's current content. For example,
     * selected id 7 with listed ids [3, 7] shows the button, while listed ids [3] hide it. The
     * early return skips the hiding at the end of the branch.
     */
    private fun showSelectedStore(store: NearbyStoreViewData?) {
        if (store != null) {
            binding.directionsButton.show()
            binding.directionsButton.setOnClickListener { openDirections(store) }
            if (store.isMopOpen && featureConfig.isStoreSelectionEnabled()) {
                val storeIds = storesListSection?.content?.stores?.map { it.id }
                // A section with no content is treated as an empty id list, so the button stays
                // hidden.
                if ((storeIds ?: emptyList()).contains(store.id)) {
                    (storesListSection as? SelectableStoresListSection)?.setSelectionVisible(true)
                    binding.storesPanel.selectButton.show()
                    binding.storesPanel.selectButton.isEnabled = true
                    return
                }
            }
            binding.storesPanel.selectButton.hide()
            binding.storesPanel.selectButton.isEnabled = false
        } else {
            binding.directionsButton.hide()
            (storesListSection as? SelectableStoresListSection)?.setSelectionVisible(false)
            binding.storesPanel.selectButton.hide()
            binding.storesPanel.selectButton.isEnabled = false
        }
    }

    fun openDirections(store: NearbyStoreViewData) {
        // The maps URL is built from the store's coordinates and name and opened with ACTION_VIEW,
        // leaving the choice of app to the system.
        val uri = Uri.parse(
            MapsHelper.mapsUrl(
                store.latLng.latitude,
                store.latLng.longitude,
                store.name
            )
        )
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun confirmSelection() {
        // The view model is told first. The result then goes to a StoresHost if there is one.
        // Otherwise, in selection mode only, the activity finishes with RESULT_OK; in normal mode
        // nothing more happens.
        viewModel.confirmSelection()
        if (host is StoresHost) {
            (host as StoresHost).onStoreSelectionConfirmed()
        } else if (isSelectionMode()) {
            // Returns the launch arguments to the caller as the result.
            val intent = Intent()
            intent.putExtras(requireArguments())
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    private fun onViewStateChanged(state: StoresViewState) {
        viewStateSwitcher.switchTo(state)
        // This when covers exactly the three states, so a new StoresViewState value needs a branch
        // here too.
        val anchorId = when (state) {
            StoresViewState.LIST -> binding.storesPanel.root.id
            StoresViewState.NO_STORES -> binding.noStoresLayout.root.id
            StoresViewState.VIEW_LIST -> binding.viewListButton.root.id
        }
        val mapActions = binding.mapActions
        // Anchors the map actions to the view of the current state.
        mapActions.post {
            val layoutParams = mapActions.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.anchorId = anchorId
            mapActions.layoutParams = layoutParams
        }
        // The map overlay is the view that the switcher registered for this state.
        mapController.setOverlay(viewStateSwitcher.viewFor(state))
    }

    private fun setUpTabListener() {
        binding.storesPanel.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only a selection reaches the view model. Re-tapping the current tab, or leaving
                // a tab, does nothing.
                viewModel.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun refreshSelectionState() {
        val section = storesListSection
        val selectableSection = section as? SelectableStoresListSection
        val content = section?.content
        // Nothing changes unless selection is enabled, the section is selectable and it has
        // content.
        if (!featureConfig.isStoreSelectionEnabled()) {
            return
        }
        if (selectableSection == null) {
            return
        }
        if (content == null) {
            return
        }
        // Selection is visible only when the selected store's id is one of the listed ids in the
        // current map state.
        viewModel.mapState.withValue { state ->
            selectableSection.setSelectionVisible(
                content.stores.map { it.id }.contains(state.selectedStore?.id)
            )
        }
    }

    private fun setUpToolbar() {
        binding.filterButton.setOnClickListener { onFilterClick() }
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.inflateMenu(R.menu.menu_stores)
        // The back icon and its handler exist only in selection mode. The handler goes through
        // handleBackPressed, so leaving without a selection shows the leave dialog. Without a
        // context, no icon is set.
        if (isSelectionMode()) {
            val context = context
            binding.toolbar.navigationIcon = if (context != null) {
                Drawables.getDrawable(context, R.drawable.ic_navigation_back)
            } else {
                null
            }
            binding.toolbar.setNavigationOnClickListener { handleBackPressed() }
        }
    }

    private fun onSearchClick() {
        viewModel.trackEvent(StoresEvent.Action.SearchClicked, null)
        MapSearchDialog.newInstance()
            .show(childFragmentManager, MapSearchDialog.TAG)
    }

    private fun onFilterClick() {
        viewModel.trackEvent(StoresEvent.Action.FilterClicked, null)
        FilterDialog.newInstance()
            .show(childFragmentManager, FilterDialog.TAG)
    }

    private fun onCameraMoved(center: LatLngDTO, zoom: Float) {
        // Only zoom levels of 9 or more search. For example, zoom 8.5 leaves the results
        // unchanged, while zoom 12 calls searchAround(center).
        if (zoom >= 9F) {
            viewModel.searchAround(center)
        }
    }

    private fun showStores(stores: List<NearbyStoreViewData>) {
        // States that arrive before the section exists are skipped entirely, markers included.
        val section = storesListSection ?: return
        mapController.showStores(stores)
        val result = section.submitStores(stores)
        // Position 0 is the nearby tab and 1 the favourites tab, in the order setUpTabs adds them.
        // Any other position, such as -1 when no tab is selected, updates neither the empty
        // message nor the selection.
        when (binding.storesPanel.tabLayout.selectedTabPosition) {
            0 -> {
                binding.storesPanel.emptyFavourites.hide()
                if (featureConfig.isStoreSelectionEnabled()) {
                    (storesListSection as? SelectableStoresListSection)
                        ?.setSelectionVisible(result.containsSelection())
                }
            }

            // The second tab lists the favourite stores.
            1 -> {
                // The empty-favourites message appears only on the favourites tab and only when
                // the submitted list is empty.
                binding.storesPanel.emptyFavourites.showIf { result.isEmpty() }
                if (featureConfig.isStoreSelectionEnabled()) {
                    (storesListSection as? SelectableStoresListSection)
                        ?.setSelectionVisible(result.containsSelection())
                }
            }
        }
    }

    private fun onMarkerClick(store: NearbyStoreViewData?) {
        // The tap is logged even when no store is attached to the marker. Only a non-null store is
        // selected.
        viewModel.trackEvent(StoresEvent.Action.StoreMarkerClicked, null)
        if (store == null) {
            return
        }
        selectStore(store)
    }

    private fun onSelectableStoreClick(store: NearbyStoreViewData) {
        // Both click paths end in viewModel.selectStore. The buttons and panel then update from
        // the next mapState value, not here.
        viewModel.selectStore(store)
    }

    private fun onListStoreSelected(store: NearbyStoreViewData) {
        selectStore(store)
    }

    private fun selectStore(store: NearbyStoreViewData) {
        viewModel.selectStore(store)
    }

    private fun onInfoButtonClick(store: NearbyStoreViewData) {
        viewModel.trackEvent(StoresEvent.Action.StoreInfoClicked, null)
        val intent = Intent(context, StoreDetailActivity::class.java)
        // The store travels as a Parcelable under "key_storeVO", which is the key
        // StoreDetailActivity reads.
        intent.putExtra("key_storeVO", store as Parcelable)
        startActivity(intent)
    }

    private fun onFavouriteButtonClick(store: NearbyStoreViewData) {
        viewModel.toggleFavourite(store)
    }

    private fun setUpTabs() {
        // With selection enabled, the panel stays hidden as set in setUpStoresList.
        if (!featureConfig.isStoreSelectionEnabled()) {
            binding.storesPanel.root.show()
        }
        binding.storesPanel.tabLayout.show()
        binding.storesPanel.panelToolbar.hide()
        // Tabs are added only when the layout has none, so the nearby tab is always at position 0.
        if (binding.storesPanel.tabLayout.tabCount == 0) {
            binding.storesPanel.tabLayout.addTab(
                binding.storesPanel.tabLayout.newTab()
                    .setTag("nearby")
                    .setText(requireContext().getString(R.string.stores_tab_nearby))
            )
            observeFavouritesEnabled { enabled ->
                if (enabled && binding.storesPanel.tabLayout.tabCount == 1) {
                    binding.storesPanel.tabLayout.addTab(
                        binding.storesPanel.tabLayout.newTab()
                            .setTag("favourites")
                            .setText(requireContext().getString(R.string.stores_tab_favourites))
                    )
                }
            }
        }
    }

    private fun showFilters(filters: List<String>) {
        // An empty filter list shows the plain label. Two filters, for example, use
        // stores_filter_count with "2".
        val text = if (filters.isEmpty()) {
            getString(R.string.stores_filter)
        } else {
            getString(R.string.stores_filter_count, filters.size.toString())
        }
        binding.filterButton.text = text
    }

    /**
     * The flow is collected in the view's lifecycleScope. collectLatest cancels a block still
     * running when a newer value arrives.
     */
    private fun observeFavouritesEnabled(block: (Boolean) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            featureConfig.favouritesEnabled().collectLatest { enabled ->
                block(enabled)
            }
        }
    }

    override fun onDestroyView() {
        // The MapView is destroyed while the binding is still reachable, before super. Clearing
        // the switcher means the next onViewCreated registers its states against the new views.
        binding.mapView.onDestroy()
        viewStateSwitcher.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This and the following overrides pass each lifecycle step on to the MapView, as the map
        // view needs these calls from its host.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on every resume, not just once.
        activity?.let { applyStatusBarStyle(it) }
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Runs on every child attach, including a re-attached search dialog after recreation, so
        // the dialog always gets a callback tied to this fragment.
        if (childFragment is MapSearchDialog) {
            childFragment.setLocationSelectionCallback(MapSearchResultListener(childFragment, this))
        }
    }

    override fun handleBackPressed(): Boolean {
        // Returning true consumes the press. In selection mode with no store chosen, the user must
        // confirm leaving; otherwise false lets the activity handle it.
        if (isSelectionMode() && !viewModel.hasSelection()) {
            showLeaveDialog()
            return true
        }
        // Otherwise the activity handles the press.
        return false
    }

    private fun showLeaveDialog() {
        val activity = (activity as BaseActivity?)!!
        // The first callback does nothing. The second sets RESULT_CANCELED and finishes the
        // activity, so the caller receives no store.
        activity.showAlert(
            AlertDialogModel(
                R.string.stores_leave_title,
                R.string.stores_leave_message,
                R.string.stores_leave_confirm,
                R.string.stores_leave_cancel,
                R.id.stores_leave_dialog
            ),
            { },
            {
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the search item is handled. False lets other menu items fall through.
        if (item.itemId == R.id.action_search) {
            onSearchClick()
            return true
        }
        return false
    }

    /**
     * Map Search result listener
     */
    class MapSearchResultListener(
        private val dialog: Fragment,
        private val fragment: StoresFragment,
    ) : LocationSelectionCallback {
        /**
         * The dialog is dismissed, and after 100 ms the camera moves to zoom 15. The coroutine
         * belongs to the fragment's view lifecycle, so it is cancelled if the view is destroyed
         * during the delay. Zoom 15 is above the threshold of 9, so if the controller reports this
         * move, onCameraMoved searches around the new point.
         */
        override fun onLocationSelected(latLng: LatLngDTO) {
            // close dialog
            (dialog as MapSearchDialog).dismiss()

            // move the camera in the view lifecycle scope
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                fragment.mapController.moveCamera(
                    latLng = latLng,
                    zoomLevel = 15f,
                )
            }
        }
    }
}
