package com.jaldara.emea.order.revieworder

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ProductDetailContract
import com.jaldara.emea.order.OrderFragment
import com.jaldara.emea.order.search.MenuSearchFragment
import com.jaldara.emea.ui.fragments.GuestFragment
import com.jaldara.uk.R
import common.BackPressHandler
import host.FragmentHost
import o.PickStoreViewModel
import o.SelectionType
import o.StoreSelection
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Base for the order screens that need the store the order is placed at: a bar under the screen
 * names the confirmed store and opens the stores screen in selection mode (map_type 2); a store
 * confirmed there returns RESULT_OK, and the order screens shown here are refreshed (or, when this
 * screen was itself opened for a result, the activity returns RESULT_OK and finishes).
 */
abstract class PickStoreFragment<T : FragmentHost> : GuestFragment<T>(), BackPressHandler {

    /** Scoped to the activity, so every order screen of the activity shares one selection. */
    open val pickStoreViewModel: PickStoreViewModel by activityViewModel()

    /** False for screens that show the store in their own layout. */
    protected open val showsStoreBar: Boolean = true

    private var storePickerLauncher: ActivityResultLauncher<Bundle>? = null
    private var productDetailsLauncher: ActivityResultLauncher<Bundle>? = null
    private var storeName: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered before the fragment is STARTED, as the Activity Result API asks.
        storePickerLauncher = registerForActivityResult(o.StoresContract()) { result ->
            if (result != null) finishWithResult()
        }
        productDetailsLauncher = registerForActivityResult(ProductDetailContract()) { added ->
            if (added) onProductAdded()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        if (!showsStoreBar) return content
        val bar = inflater.inflate(R.layout.view_pick_store_bar, container, false)
        storeName = bar.findViewById(R.id.pick_store_name)
        bar.findViewById<Button>(R.id.pick_store_button).setOnClickListener { openStorePicker() }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pickStoreViewModel.selection.observe(viewLifecycleOwner) { onStoreSelectionChanged(it) }
    }

    override fun onDestroyView() {
        storeName = null
        super.onDestroyView()
    }

    /**
     * Only a confirmed selection shows the store's name; a picked but unconfirmed store, and no
     * store, show the placeholder.
     */
    open fun onStoreSelectionChanged(selection: StoreSelection) {
        storeName?.text = when (selection.type) {
            SelectionType.CONFIRMED -> selection.store?.name ?: getString(R.string.select_store)
            SelectionType.SELECTED, SelectionType.NONE -> getString(R.string.select_store)
        }
    }

    /** Opens the stores screen in selection mode (o.StoresContract: a chosen store returns its arguments). */
    fun openStorePicker() {
        storePickerLauncher?.launch(bundleOf("map_type" to 2))
    }

    protected fun openStoresScreen() = openStorePicker()

    /** The product screen's launcher, once the fragment is created. */
    fun productDetailsLauncher(): ActivityResultLauncher<Bundle>? = productDetailsLauncher

    protected open fun onProductAdded() = Unit

    protected fun showFragment(fragment: Fragment, containerViewId: Int, addToBackStack: Boolean = true) =
        navigateTo(fragment, containerViewId, addToBackStack)

    /** True when back was handled here. */
    override fun handleBackPressed(): Boolean = false

    /** Asked by the main screen's back handling (BaseFragment.isEnabled): a child first, then this screen. */
    override fun isEnabled(): Boolean = super.isEnabled() || handleBackPressed()

    /** Back to the first screen of the tab. */
    protected fun close() {
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Whether this screen's activity was opened for a result by another one. */
    protected fun withLauncher(): Launcher = Launcher(activity?.callingActivity != null)

    protected fun setBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        /** For common.PickStoreBooleanResultCallback: the product screen's result, as the launcher's lambda takes it. */
        @JvmStatic
        fun handleBooleanResult(fragment: PickStoreFragment<*>, added: Boolean?) {
            if (added == true) fragment.onProductAdded()
        }
    }

    class Launcher(private val active: Boolean) {
        fun isActive(): Boolean = active
    }

    /**
     * Opened for a result, the activity returns RESULT_OK and finishes; otherwise the search is
     * dismissed and the order screens are refreshed.
     */
    private fun finishWithResult() {
        val activity = activity ?: return
        if (activity.callingActivity != null) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }
        for (fragment in childFragmentManager.fragments) {
            (fragment as? MenuSearchFragment)?.dismiss()
            (fragment as? OrderFragment)?.refresh()
        }
    }
}
