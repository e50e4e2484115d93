/*
 * Shows the history as a list and opens a receipt when a row is tapped. Three view-model streams
 * drive it: uiState goes to the adapter, entries rebuild the rows and toggle the empty views, and
 * loadingState dims the container. Each entry becomes a row detail through
 * HistoryAttributeFactory, with the flag true when building the list and false when opening a
 * receipt. Every adapter call is null-safe, so data that arrives while no adapter exists is
 * ignored.
 */
package com.jaldara.emea.features.profile.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.databinding.FragmentHistoryBinding
import app.HistoryAdapter
import app.HistoryAttributeFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.ui.fragments.GuestFragment
import com.jaldara.uk.R
import common.HistoryItemCallback
import common.HistoryEntry
import common.HistoryItemDecoration
import common.HistoryUiState
import common.HistoryViewModel
import o.hide
import o.setDimmedIf
import o.showIf
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryListFragment : GuestFragment<HistoryItemCallback>() {

    override fun getTagName(): String = getString(R.string.history_title)
    override val layoutId: Int = R.layout.fragment_history

    val binding: FragmentHistoryBinding by viewBinding(FragmentHistoryBinding::bind)
    protected val viewModel: HistoryViewModel by viewModel()

    private var adapter: HistoryAdapter? = null

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.uiState.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.entries.observe(viewLifecycleOwner) { updateList(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { state -> binding.container.setDimmedIf { !state.isLoading } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no context the adapter stays null, and both the RecyclerView and the item
        // decoration receive null.
        adapter = context?.let { HistoryAdapter(it, ::openReceipt) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.addItemDecoration(HistoryItemDecoration(adapter))
    }

    private fun handleState(state: HistoryUiState) {
        adapter?.showState(state)
    }

    private fun openReceipt(entry: HistoryEntry) {
        // Point, Points and Coupon entries have no receipt, so taps on them do nothing; for any
        // other currency a null factory result also opens nothing.
        when (entry.currency) {
            "Point", "Points" -> return
            "Coupon" -> return
            else -> context?.let {
                HistoryAttributeFactory().createAttributes(entry, it, false)
                    ?.let { redemption -> fragmentHost?.openReceipt(redemption) }
            }
        }
    }

    private fun updateList(entries: List<HistoryEntry>) {
        // Entries the factory maps to null are dropped, so the adapter can hold fewer rows than
        // entries.
        val details = entries.mapNotNull { entry ->
            context?.let {
                HistoryAttributeFactory().createAttributes(entry, it, true)?.let { detail ->
                    Pair(detail, entry)
                }
            }
        }

        adapter?.setItems(details)

        // Emptiness is judged on the raw entries, not on the rows that survived mapping.
        binding.recyclerView.showIf { entries.isNotEmpty() }
        binding.emptyImage.showIf { entries.isEmpty() }
        binding.emptyText.showIf { entries.isEmpty() }
        // The spinner is hidden whenever a list is delivered, even an empty one.
        binding.progressBar.hide()
    }

    companion object {

        /**
         * Takes no arguments; the fragment gets all its data from the view model.
         */
        fun newInstance(): HistoryListFragment {
            return HistoryListFragment()
        }
    }
}
