/*
 * Runs a full-screen place search: typed text is trimmed, held for a short pause and then sent to
 * MapSearchViewModel, whose three LiveData streams drive the screen. uiState switches the progress
 * bar and fills the list with results. Effects switch the panel between results, empty, recent and
 * idle layouts. Actions show toasts or pass the chosen result's location to the callback given
 * through setLocationSelectionCallback, which must be set before a result is picked.
 */
package com.jaldara.emea.features.stores.mapsearch.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.databinding.DialogMapSearchBinding
import com.jaldara.emea.ui.fragments.BaseFullScreenDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R
import o.SimpleTextWatcher
import o.hide
import o.makeInvisible
import o.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.LocationQueryMapper
import shared.LocationSelectionCallback
import shared.MapSearchViewModel
import shared.SearchResult
import shared.SearchResultsAdapter

class MapSearchDialog : BaseFullScreenDialogFragment() {

    private val viewModel: MapSearchViewModel by viewModel()
    val binding: DialogMapSearchBinding by viewBinding(DialogMapSearchBinding::bind)

    private lateinit var adapter: SearchResultsAdapter
    /**
     * Only sent to the view model in onViewCreated if it has been assigned; otherwise the search
     * runs with no location.
     */
    private lateinit var location: LatLngDTO

    override val layoutId: Int = R.layout.dialog_map_search

    /**
     * While null, picking a result does nothing.
     */
    private var locationSelectionCallback: LocationSelectionCallback? = null

    companion object {
        val TAG = "MapSearchDialog"
        fun newInstance() = MapSearchDialog()
    }

    fun setLocationSelectionCallback(callback: LocationSelectionCallback) {
        locationSelectionCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so these observers stop when the dialog's view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { render(it) }
        viewModel.actions.observe(viewLifecycleOwner) { handleAction(it) }
        viewModel.effects.observe(viewLifecycleOwner) { handleEffect(it) }

        viewModel.load()
        // The isInitialized check avoids an UninitializedPropertyAccessException when no location
        // was assigned.
        if (::location.isInitialized) {
            viewModel.setLocation(LocationQueryMapper.toQuery(location))
        }
        adapter = SearchResultsAdapter(R.layout.item_map_search_result)
        adapter.setOnItemClick {
            viewModel.selectPlace(it)
        }
        binding.resultsList.setLayoutManager(LinearLayoutManager(context))
        binding.resultsList.setAdapter(adapter)

        binding.editText.addTextChangedListener(SearchWatcher())
        binding.clearButton.setOnClickListener {
            // The empty text also reaches SearchWatcher, which calls load() through
            // updateClearButton when the last query was not already empty.
            binding.editText.setText("")
            viewModel.load()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.editText.requestFocus()
        // Opens the keyboard for the search field once the dialog is shown
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            // If the fragment has no context or the service is not an InputMethodManager, the
            // keyboard is not requested.
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding.editText, 0)
        }
    }

    private inner class SearchWatcher : SimpleTextWatcher() {

        /**
         * Holds the last trimmed query and starts empty, so an empty field never starts a search.
         */
        private var lastQuery = ""

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val query = s.toString().trim()
            // Because the text is trimmed, typing "cafe " after "cafe" counts as no change.
            if (query == lastQuery) return
            lastQuery = query
            updateClearButton(query)
            // Debounce: only search if the text is unchanged after the delay
            lifecycleScope.launch {
                delay(300)
                // For example, if "ca" and then "caf" are typed within 300 ms, the first coroutine
                // finds lastQuery is "caf" and skips, so only "caf" is sent.
                if (query == lastQuery) {
                    viewModel.onQueryChanged(lastQuery)
                }
            }
        }
    }

    /**
     * An empty query reloads the starting content instead of searching. Any other query shows the
     * progress bar until the view model's state or effect hides it.
     */
    private fun updateClearButton(query: String?) {
        if (query.isNullOrEmpty()) {
            viewModel.load()
        } else {
            showProgress()
            binding.clearButton.show()
        }
    }

    private fun showProgress() {
        binding.progressBar.show()
    }

    private fun hideProgress() {
        binding.progressBar.makeInvisible()
    }

    private fun render(state: MapSearchViewModel.UiState) {
        // Error and any other state only stop the progress bar, so the list keeps its last
        // content.
        when (state) {
            is MapSearchViewModel.UiState.Results -> {
                hideProgress()
                showItems(state.items)
            }
            is MapSearchViewModel.UiState.Loading -> {
                showProgress()
            }
            is MapSearchViewModel.UiState.Error -> hideProgress()
            else -> hideProgress()
        }
    }

    private fun handleAction(action: MapSearchViewModel.Action) {
        when (action) {
            is MapSearchViewModel.Action.ShowMessage -> {
                showToast(action.messageText)
            }
            is MapSearchViewModel.Action.SelectCardAction -> {
                // The card is handled by pushLocation, which ignores it unless it has a location.
                pushLocation(action.card)
            }
            else -> {}
        }
    }

    /**
     * Each effect replaces the whole panel layout through one of the show methods below.
     */
    fun handleEffect(effect: MapSearchViewModel.Effect) {
        when (effect) {
            is MapSearchViewModel.Effect.ShowResults -> {
                showItems(effect.items)
            }
            is MapSearchViewModel.Effect.ShowEmpty -> {
                showEmpty()
            }
            is MapSearchViewModel.Effect.ShowRecents -> {
                showRecents(effect.items)
            }
            is MapSearchViewModel.Effect.Idle -> {
                showIdle()
            }
        }
    }


    /**
     * Recents hide the clear button, because they appear when no query is typed.
     */
    private fun showRecents(items: List<SearchResult>) {
        binding.resultsList.show()
        binding.messageText.show()
        binding.container.root.show()
        adapter.setItems(items)
        binding.messageText.setText(getString(R.string.map_search_recents_title))
        binding.emptyText.hide()
        binding.searchIcon.hide()
        binding.clearButton.makeInvisible()
        hideProgress()
    }


    /**
     * The progress bar is left as it is here; when this runs from a Results state, render has
     * already hidden it.
     */
    private fun showItems(items: List<SearchResult>) {
        binding.resultsList.show()
        binding.messageText.show()
        binding.container.root.show()
        binding.clearButton.show()
        adapter.setItems(items)
        binding.messageText.setText(getString(R.string.map_search_results_title))
        binding.emptyText.hide()
        binding.searchIcon.hide()
    }


    /**
     * The list is hidden and the empty text and icon take its place, under the results title.
     */
    private fun showEmpty() {
        binding.emptyText.show()
        binding.searchIcon.show()
        binding.messageText.show()
        binding.container.root.show()
        binding.clearButton.show()
        binding.messageText.setText(getString(R.string.map_search_results_title))
        binding.resultsList.hide()
        hideProgress()
    }

    /**
     * Hides the list, title and container and shows only the empty text and search icon.
     */
    private fun showIdle() {
        binding.resultsList.hide()
        binding.messageText.hide()
        binding.container.root.hide()
        binding.emptyText.show()
        binding.searchIcon.show()
        binding.clearButton.makeInvisible()
        hideProgress()
    }


    private fun pushLocation(item: SearchResult) {
        // Results without a location are ignored.
        val location = item.location ?: return
        locationSelectionCallback?.onLocationSelected(location)
    }


    private fun showToast(message: String?) {
        if (message == null) return
        // If the fragment is detached there is no context, and no toast is shown.
        Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
    }
}
