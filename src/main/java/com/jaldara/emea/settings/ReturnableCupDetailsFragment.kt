/*
 * Shows a fixed details screen: a title and three title-and-description entries, all taken from
 * string resources and passed to the layout's details view. The base class gets the layout id, tag
 * name and view model through overrides. The entries are set in onViewCreated because the binding
 * reads the created view.
 */
package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.databinding.FragmentReturnableCupDetailsBinding
import com.jaldara.emea.ui.fragments.BaseFragment
import com.jaldara.uk.R as ResourceIds
import o.ItemView
import o.SessionStateHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Returnable Cup Details fragment
 */
class ReturnableCupDetailsFragment: BaseFragment() {

    /**
     * Koin resolves this lazily on first access, and provideViewModel hands it to the base class.
     */
    protected val viewModel by viewModel<SessionStateHolder>()

    /**
     * Binds through requireView, so reading it before the view is created throws.
     */
    val binding by viewBinding<ReturnableCupDetailsFragment, FragmentReturnableCupDetailsBinding> { fragment -> FragmentReturnableCupDetailsBinding.bind(fragment.requireView()) }

    companion object {

        /**
         * Sets no arguments Bundle because the screen needs no input.
         */
        fun newInstance() : ReturnableCupDetailsFragment {
            return ReturnableCupDetailsFragment()
        }
    }

    override val layoutId = ResourceIds.layout.fragment_returnable_cup_details

    /**
     * Reads a string resource, so it needs the fragment attached to a context.
     */
    override fun getTagName(): String = getString(ResourceIds.string.returnable_cup_details_tag)

    override fun provideViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {

        binding.details.apply {

            setTitle(ResourceIds.string.returnable_cup_details_title)

            setItems(
                    (ItemView.ItemData(
                            titleRes = ResourceIds.string.returnable_cup_details_first_title,
                            descriptionRes = ResourceIds.string.returnable_cup_details_first_description
                    )),

                    (ItemView.ItemData(
                            titleRes = ResourceIds.string.returnable_cup_details_second_title,
                            descriptionRes = ResourceIds.string.returnable_cup_details_second_description
                    )),

                    (ItemView.ItemData(
                            titleRes = ResourceIds.string.returnable_cup_details_third_title,
                            descriptionRes = ResourceIds.string.returnable_cup_details_third_description
                    )))
        }
    }
}
