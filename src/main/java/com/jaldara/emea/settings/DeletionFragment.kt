/*
 * Shows a screen whose only action is a button that opens a web view activity with two resource
 * strings. The view model is resolved through Koin from the host activity's store and handed to
 * the base fragment through provideViewModel. The file-level opt-in permits calling Koin APIs
 * marked internal.
 */
@file:OptIn(KoinInternalApi::class)

package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.BaseViewModel
import app.ScreenTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R
import com.jaldara.emea.settings.webview.WebviewActivity
import com.jaldara.emea.ui.fragments.BaseFragment
import kotlin.LazyThreadSafetyMode
import o.FragmentDeletionBinding
import o.SessionStateHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

class DeletionFragment : BaseFragment() {

    /**
     * Binds to the already inflated root view, so it is usable only while the view exists;
     * requireView throws before onCreateView or after the view is destroyed.
     */
    val binding: FragmentDeletionBinding by viewBinding<DeletionFragment, FragmentDeletionBinding> { fragment ->
        FragmentDeletionBinding.bind(fragment.requireView())
    }

    // Resolved from the host activity's store, so the view model is shared with the activity.
    protected val viewModel: SessionStateHolder by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy block has no synchronization, so first access should happen on the main thread
        // after attachment, since requireActivity throws when detached.
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(
            SessionStateHolder::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Gives the base fragment the same instance that is shared with the activity.
     */
    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override val layoutId: Int = R.layout.fragment_deletion

    override fun getTagName(): String {
        // The tag is the localized title, so it follows the current locale.
        return getString(R.string.title_settings_data_deletion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenTracker.trackScreen(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set again on each view creation, so a recreated view keeps working.
        binding.deleteButton.setOnClickListener {
            openWebview(R.string.delete_my_data_details_label, R.string.title_settings_data_deletion)
        }
    }

    private fun openWebview(labelRes: Int, titleRes: Int) {
        // Both ids become strings here and are passed as label first, then title.
        startActivity(WebviewActivity.newIntent(requireContext(), getString(labelRes), getString(titleRes)))
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeletionFragment {
            return DeletionFragment()
        }
    }
}
