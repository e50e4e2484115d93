/*
 * Full-screen dialog that shows two wrapping rows of checkable filter cards and sends the checked
 * feature codes to StoreFilterViewModel. On view creation it asks the view model to load filters
 * and observes its filters pair; each emission rebuilds the cards, which start checked when their
 * code is in the pair's first list. cardItems is the state shared between building and applying:
 * createAdapter fills it and applyFilters reads it. Reset acts on the two adapters, while apply
 * sends the checked codes and dismisses.
 */
package com.jaldara.emea.features.stores.filter

import android.os.Bundle
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import com.jaldara.emea.ui.fragments.BaseFullScreenDialogFragment
import common.CardItem
import o.DebouncedClickListener
import common.DialogStoreFiltersBinding
import common.FeatureFilter
import common.FilterAdapter
import com.jaldara.uk.R
import o.StoreFilterViewModel

class FilterDialog : BaseFullScreenDialogFragment() {

    override val layoutId = R.layout.dialog_store_filters

    private val binding: DialogStoreFiltersBinding by viewBinding(BindingSupplier())

    /**
     * This dialog is both the fragment and the store owner, so the view model lives in the
     * dialog's own store, with no qualifier, extras or parameters; LazyThreadSafetyMode.NONE skips
     * synchronization on first access.
     */
    private val viewModel: StoreFilterViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelSupplier(this, null, FragmentSupplier(this), null, null)
    )

    private var cardAdapter: FilterAdapter? = null
    private var filterAdapter: FilterAdapter? = null

    /**
     * Holds the cards of both adapters together, so applyFilters collects checked codes from the
     * fixed cards and the store filters in one pass.
     */
    private val cardItems = ArrayList<CardItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DebouncedClickListener.bindBlock(binding.resetButton) {
            resetAdapters()
        }

        DebouncedClickListener.bindBlock(binding.applyButton) {
            applyFilters()
        }

        viewModel.loadFilters()

        viewModel.selectedCodes.observe(viewLifecycleOwner) { cardLabels ->
            refreshFromCards(this, cardLabels)
        }
        // The pair's first list holds the selected codes that decide which cards start checked;
        // the second, which may be null, holds store filters for the second row.
        viewModel.filters.observe(viewLifecycleOwner) { filterData ->
            refreshFromPair(this, filterData)
        }
    }

    private fun createAdapter(cards: List<CardItem>): FilterAdapter {
        cardItems.addAll(cards)
        return FilterAdapter(requireContext(), cards)
    }

    private fun createCard(feature: FeatureFilter, available: List<String>): CardItem {
        val code = feature.featureCode
        val checked = available.contains(code)
        // A labelId of -1 means the label comes from labelString, which must then be non-null or
        // the !! throws; otherwise the string resource is looked up.
        val label = if (feature.labelId == -1) feature.labelString else getString(feature.labelId)
        return CardItem.create(label!!, code, checked)
    }

    private fun bindFilters(cardLabels: List<String>, filters: List<StoreFilter>?) {
        // Each emission rebuilds both adapters, so cards of an earlier emission are dropped.
        cardItems.clear()
        val cardsList: List<CardItem> = listOf(
            createCard(FeatureFilter.OPEN_247, cardLabels),
            createCard(FeatureFilter.OPEN_NOW, cardLabels)
        )
        // The two fixed cards, open 24/7 and open now, always appear, even when there are no store
        // filters.
        cardAdapter = createAdapter(cardsList)
        setupRecycler(binding.cardsRecycler, cardAdapter)

        // Store filters, if any, get their own adapter
        filters ?: return
        val filterCards = filters.map { createCard(FeatureFilter.fromStoreFilter(it), cardLabels) }
        filterAdapter = createAdapter(filterCards)
        setupRecycler(binding.filtersRecycler, filterAdapter)
    }

    /**
     * A new FlexboxLayoutManager is built for each call because RecyclerView refuses a layout
     * manager that is already attached to another RecyclerView. The row wraps, and items stretch
     * to the line height.
     */
    private fun setupRecycler(recycler: RecyclerView?, adapter: FilterAdapter?) {
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }
        recycler?.apply {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
    }
    private fun resetAdapters() {
        cardAdapter?.release()
        filterAdapter?.release()
    }

    private fun applyFilters() {
        // Cards with a null featureCode are dropped, so the view model only ever receives non-null
        // codes of checked cards.
        val selected = cardItems
            .filter { it.isChecked }
            .mapNotNull { it.featureCode }
        viewModel.updateSelection(selected)
        dismiss()
    }

    companion object{
        const val TAG = "FilterDialog"
        @JvmStatic private fun refreshFromCards(ref: FilterDialog, cards: List<String>) { ref.onCardLabelsChanged() }
        @JvmStatic private fun refreshFromPair(ref: FilterDialog, filters: Pair<List<String>, List<StoreFilter>>) { ref.bindFilters(filters.first, filters.second) }
        @JvmStatic fun newInstance() = FilterDialog()
    }

    // Card label updates need no further handling here
    private fun onCardLabelsChanged() {}
}
