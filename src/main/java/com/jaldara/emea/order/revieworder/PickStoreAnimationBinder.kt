package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import common.AppResources
import common.InsetBinder
import common.InsetBinding

// Binds the view with the inset id found in the owner's root view.
internal class PickStoreAnimationBinder(
    private val owner: PickStoreFragment,
) : (Fragment) -> InsetBinding {
    /**
     * The fragment argument is unused, and the cast throws ClassCastException unless bind returns
     * an InsetBinding.
     */
    override fun invoke(fragment: Fragment) =
        InsetBinder.bind(owner.storeListViewModel.rootView().findViewById(AppResources.ResourceIdsTable.inset)) as InsetBinding
}
