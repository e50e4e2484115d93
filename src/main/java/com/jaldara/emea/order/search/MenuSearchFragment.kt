/*
 * Runs a full-screen dialog for searching menu products, with one RecyclerView that shows either
 * search results or suggested products. Typing passes through a debounced watcher, which sends the
 * trimmed query to the activity-scoped CartViewModel or resets it when the query is empty. The
 * view model's searchResults feed updateMenu, which shows the results through menuAdapter or falls
 * back to the suggestion list. suggestedProducts refill filterAdapter. Product clicks are
 * forwarded to the parent fragment when it implements OnProductSelectedListener.
 */
package com.jaldara.emea.order.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.R
import com.jaldara.emea.databinding.DialogMapSearchBinding
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.ui.fragments.BaseFullScreenDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import o.CartViewModel
import common.OnProductSelectedListener
import common.SearchProductAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.jvm.JvmStatic

class MenuSearchFragment : BaseFullScreenDialogFragment() {
    /**
     * Set only in onAttach, and null when the parent fragment is not an OnProductSelectedListener,
     * so clicks are then not forwarded.
     */
    private var selectedDate: OnProductSelectedListener? = null
    /**
     * Both adapters use the same item layout and take turns as the RecyclerView's adapter:
     * menuAdapter for results, filterAdapter for suggestions.
     */
    private val menuAdapter = SearchProductAdapter(
        layoutResId = R.layout.item_menu_search,
    )
    private val filterAdapter = SearchProductAdapter(
        layoutResId = R.layout.item_menu_search,
    )
    /**
     * Obtained through activityViewModel, so the instance is scoped to the host activity rather
     * than to this dialog.
     */
    private val viewModel: CartViewModel by activityViewModel()

    private val binding: DialogMapSearchBinding by viewBinding(DialogMapSearchBinding::bind)

    override val layoutId = R.layout.dialog_map_search

    override fun onAttach(context: Context) {
        super.onAttach(context)

        selectedDate = parentFragment as? OnProductSelectedListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.search_edit_text).hint =
            getString(R.string.search_menu_hint)
        binding.emptyText.setText(R.string.search_menu_empty)
        // Null emissions are skipped, leaving whichever list is on screen unchanged.
        viewModel.searchResults
            .observe(viewLifecycleOwner) { products ->
                if (products != null) {
                    updateMenu(products)
                }
            }
        // Also called on an empty query and by the clear button, so those paths share the same
        // state handling.
        viewModel.resetState()
        viewModel.suggestedProducts.observe(viewLifecycleOwner) { products ->
            filterAdapter.submitProducts(
                products,
                view.findViewById<EditText>(R.id.search_edit_text).text.toString(),
            )
            // updateEmptyState always sets filterAdapter on the RecyclerView, so a new suggestion
            // emission replaces results that were showing.
            updateEmptyState()
        }
        // Menu results go to search before the parent is told. Filter suggestions only
        // tell the parent.
        menuAdapter.setOnProductClickListener { product ->
            viewModel.search(product.name.text)
            selectedDate?.onProductSelected(product)
        }
        filterAdapter.setOnProductClickListener { product ->
            selectedDate?.onProductSelected(product)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = menuAdapter
        binding.editText.addTextChangedListener(SearchTextWatcher(this, view))
        binding.clearButton.setOnClickListener {
            // Clearing the text also fires the watcher, which calls resetState again after 300 ms
            // unless the trimmed text was already empty.
            binding.editText.setText("")
            viewModel.resetState()
        }
    }

    private fun updateMenu(products: List<OrderMenuProduct>) {
        hideProgress()
        // An empty result list shows suggestions or the empty views instead, and reports the empty
        // outcome to the view model.
        if (products.isEmpty()) {
            updateEmptyState()
            viewModel.onEmptyResults()
        } else {
            showProducts(products)
        }
    }

    private fun hideProgress() {
        binding.progressBar.hide()
    }

    private fun showProgress() {
        binding.progressBar.disableDimmed()
    }

    // Shows the filter list, or the empty views when it has no items
    private fun updateEmptyState() {
        binding.apply {
            // With 0 suggestions, the empty text and image are VISIBLE and the list is GONE. With
            // 3 suggestions, the reverse holds.
            val isEmpty = filterAdapter.itemCount == 0
            emptyText.setDimmedIf { isEmpty }
            emptyImage.setDimmedIf { isEmpty }
            recyclerView.setDimmedIf { !isEmpty }
            titleText.disableDimmed()
            clearButton.disableDimmed()
            container.root.disableDimmed()
            recyclerView.adapter = filterAdapter
            titleText.text = resources.getString(R.string.search_suggestions_title)
        }
    }

    private fun showProducts(products: List<OrderMenuProduct>) {
        binding.apply {
            recyclerView.disableDimmed()
            titleText.disableDimmed()
            clearButton.disableDimmed()
            recyclerView.adapter = menuAdapter
            menuAdapter.submitProducts(
                products,
                view?.findViewById<EditText>(R.id.search_edit_text)?.text.toString(),
            )
            titleText.text = resources.getString(R.string.search_results_title)
            emptyText.hide()
            emptyImage.hide()
            container.root.disableDimmed()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.editText.requestFocus()
        // The keyboard is shown 200 ms after focus is requested, inside lifecycleScope, so the
        // pending call is cancelled if the lifecycle is destroyed first.
        lifecycleScope.launch {
            delay(200L)
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)!! as InputMethodManager
            imm.showSoftInput(binding.editText, 0)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MenuSearchFragment()
    }

    private class SearchTextWatcher(
        private val fragment: MenuSearchFragment,
        private val view: View,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit

        /**
         * Holds the last trimmed text across calls, so only the newest text can start a search.
         */
        private var lastText = ""

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString().trim()
            // Trimming makes "pizza " equal "pizza", so adding a trailing space starts no new
            // search.
            if (text == lastText) return
            lastText = text
            // Only search once the text has stayed the same for a short while
            fragment.lifecycleScope.launch {
                // If "pi" then "piz" are typed within 300 ms, the first coroutine wakes to find
                // lastText equal to "piz" and skips its search. Only "piz" is searched.
                delay(300L)
                if (text == lastText) {
                    onSearchTextChanged(lastText)
                }
            }
        }

        private fun onSearchTextChanged(text: String) {
            // A non-empty query shows the progress bar, starts the search and makes search_content
            // visible. An empty query only resets the view model.
            if (text.isNotEmpty()) {
                fragment.showProgress()
                fragment.viewModel.search(text)
                view.findViewById<View>(R.id.search_content).disableDimmed()
            } else {
                fragment.viewModel.resetState()
            }
        }
    }
}

/** Hidden, taking no space. */
private fun View.hide() {
    visibility = View.GONE
}

/** Shown. */
private fun View.disableDimmed() {
    visibility = View.VISIBLE
}

/** Shown while the condition holds, hidden otherwise. */
private fun View.setDimmedIf(condition: () -> Boolean) {
    // The condition is evaluated once, at the moment of the call. A later change to it has no
    // effect until the function is called again.
    visibility = if (condition()) View.VISIBLE else View.GONE
}
