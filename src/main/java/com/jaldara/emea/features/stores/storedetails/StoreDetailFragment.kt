/*
 * Shows one store's details. onCreate reads the store data from saved state or arguments and asks
 * vm to load it by store number. observeLiveData then renders each emitted store into a recycler
 * list and rebuilds the toolbar favourite menu from that store's favourite flag. List rows report
 * actions back through handleAction, which builds intents and starts them only when some activity
 * resolves them. The favourite menu item calls onMenuItemClick, which toggles the favourite
 * through vm.
 */
package com.jaldara.emea.features.stores.storedetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.databinding.FragmentStoreDetailsBinding
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import com.jaldara.emea.ui.activities.BaseCollapsibleToolbarNavigationActivity
import com.jaldara.emea.ui.fragments.GuestFragment
import common.DimensionUtils
import common.Logger
import common.NavigationMode
import o.NearbyStoreViewModel
import common.StoresFeatureConfig
import common.ShareStoreAction
import common.StoreAction
import common.StoreDetailAdapter
import common.StoreDetailItem
import common.StoreDetailViewModelCallback
import common.StoreFilterItem
import common.TitleFormatter
import common.ToolbarHost
import o.showIf
import shared.StoreDetailCallbacks
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class StoreDetailFragment :
    GuestFragment<ToolbarHost>(),
    Toolbar.OnMenuItemClickListener {

    /** The screen that hosts these details. */
    var listener: StoreDetailCallbacks? = null

    /**
     * Scoped to the host activity, so the loaded store is shared with other fragments of that
     * activity and outlives recreation of this fragment.
     */
    protected val vm: NearbyStoreViewModel by activityViewModel()

    /**
     * Holds the running menu collector so each setupFavouriteMenu call can cancel the previous
     * one; otherwise collectors started for older favourite states would keep redrawing the menu.
     */
    private var favouriteMenuJob: Job? = null

    private val storesFeatureConfig: StoresFeatureConfig by inject()

    /**
     * Kept as a field so the listener can remove itself by reference from inside its own lambda.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null

    override val layoutId: Int = R.layout.fragment_store_details

    override fun getTagName(): String = arguments?.getParcelable<NearbyStoreViewData>(KEY_DATA)?.name ?: ""

    val binding: FragmentStoreDetailsBinding by viewBinding(FragmentStoreDetailsBinding::bind)

    override fun observeLiveData() {
        super.observeLiveData()
        vm.loadingState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.showIf { state }
        }
        vm.store.observe(viewLifecycleOwner) { store ->
            showStore(store)
            setupFavouriteMenu(store.isFavourite)
        }
        // Draws the not-favourite menu before any store arrives; the store observer redraws it
        // with the real flag.
        setupFavouriteMenu(false)
    }

    private fun setupFavouriteMenu(isStoreFavourite: Boolean) {
        favouriteMenuJob?.cancel()
        // Tied to the fragment's lifecycle rather than the view's, and collects only while
        // resumed, starting again on each resume.
        favouriteMenuJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                storesFeatureConfig.favouritesEnabled().collectLatest { isLoggedIn ->
                    binding.root.post {
                        toolbarController()?.clearMenu()
                        if (isLoggedIn) {
                            toolbarView()?.inflateMenu(if (isStoreFavourite) R.menu.menu_store_favourite else R.menu.menu_store_not_favourite)
                            toolbarController()?.setMenuListener(this@StoreDetailFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked before the arguments; only the store number goes to vm.loadStore.
        val id = (savedInstanceState?.getParcelable<NearbyStoreViewData>(KEY_DATA)
            ?: arguments?.getParcelable<NearbyStoreViewData>(KEY_DATA))?.storeNumber ?: ""
        vm.loadStore(id)
    }

    /**
     * Rebuilds the list from scratch on each emission. An info row is always added, an opening
     * hours row only when hours exist, and a filters row only when featuresExcludingXo is
     * non-empty. A store with hours but no features gives two rows.
     */
    private fun showStore(store: NearbyStore) {
        setupToolbarTitle(store)
        val items = ArrayList<StoreDetailItem>()
        items.add(StoreDetailItem.Info(
            store.name,
            store.address?.streetAddressLine1 ?: "",
            store.address?.city ?: "",
            store.address?.city ?: "",
            store.address?.postalCode ?: "",
            store.coordinates,
            store.address?.countryCode ?: "",
            ShareStoreAction(store.id.toString()),
            store.phoneNumber
        ))
        if (!store.hoursNext7Days.isNullOrEmpty()) {
            items.add(StoreDetailItem.OpeningHours(store.hoursNext7Days!!))
        }
        if (store.featuresExcludingXo().isNotEmpty()) {
            items.add(StoreDetailItem.Filters(store.featuresExcludingXo().map { StoreFilterItem.from(it) }))
        }
        // A fresh adapter per store; row callbacks go to vm and row actions go to handleAction.
        val adapter = StoreDetailAdapter(
            items,
            StoreDetailViewModelCallback(vm),
            { handleAction(it) }
        )
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Runs once after the first layout pass, then unregisters itself.
        layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            layoutManager.scrollToPosition(0)
            binding.recyclerView.removeOnLayoutChangeListener(layoutListener)
        }
        binding.recyclerView.addOnLayoutChangeListener(layoutListener)
    }

    /**
     * A share sends plain text whose body is the share base URL, then "/store/", then
     * action.data(); if data() returns "42", the body ends in "/store/42". Any other action opens
     * its data as a URI with the action's own intent action.
     */
    private fun handleAction(action: StoreAction?) {
        if (action !is ShareStoreAction) {
            val intent = Intent(action?.intentAction(), Uri.parse(action?.data()))
            startIfHandled(intent)
        } else {
            val intent = Intent(action.intentAction()).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_store_subject))
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_store_base_url) + "/store/" + action.data())
            }
            startIfHandled(intent)
        }
    }

    /**
     * Checking resolveActivity first means a device with no matching app logs the intent instead
     * of throwing ActivityNotFoundException.
     */
    private fun startIfHandled(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Logger.log("No activity found to handle this Intent: $intent")
        }
    }

    private fun setupToolbarTitle(store: NearbyStore) {
        // The inflated view is only a target for TitleFormatter; just its formatted text reaches
        // the toolbar, with back navigation.
        val tv = LayoutInflater.from(context).inflate(R.layout.view_toolbar_title, null)!! as TextView
        val margin = DimensionUtils.dpToPx(12)
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            bottomMargin = margin
        }
        tv.layoutParams = params
        TitleFormatter.format(requireContext(), store.name, tv)
        toolbarController()?.setTitle(tv.text.toString(), false, NavigationMode.BACK)
    }

    private fun toolbarController(): ToolbarHost? = fragmentHost

    /**
     * Null when the host is not a BaseCollapsibleToolbarNavigationActivity, and then no menu is
     * inflated.
     */
    private fun toolbarView(): Toolbar? = (activity as? BaseCollapsibleToolbarNavigationActivity)?.toolbar

    companion object {

        private const val KEY_DATA: String = "key_store_view_data"

        /**
         * Stores the view data under KEY_DATA, which onCreate and getTagName read back.
         */
        fun newInstance(storeViewData: NearbyStoreViewData) = StoreDetailFragment().apply {
            arguments = bundleOf(KEY_DATA to storeViewData)
        }
    }

    /**
     * Only action_favourite is consumed; any other item returns false so other handlers can take
     * it.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favourite -> {
                vm.toggleFavourite()
                return true
            }
        }
        return false
    }
}
