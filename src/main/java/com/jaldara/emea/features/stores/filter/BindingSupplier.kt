/*
 * Binds DialogStoreFiltersBinding to the fragment's root view, so it only works once that view
 * exists.
 */
package com.jaldara.emea.features.stores.filter

import androidx.fragment.app.Fragment
import common.DialogStoreFiltersBinding

class BindingSupplier : (Fragment) -> DialogStoreFiltersBinding {
    override fun invoke(fragment: Fragment): DialogStoreFiltersBinding = DialogStoreFiltersBinding.bind(fragment.requireView())
}
