/*
 * Builds the StoresViewModel on invoke by passing the owner's view model store, the creation
 * extras, the qualifier, the fragment's scope and the parameters to viewModelLazy.
 */
package com.jaldara.emea.features.stores

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import common.Qualifier
import o.StoresViewModel
import common.ViewModelStoreHolder
import common.scopeOf
import common.viewModelLazy

class StoresViewModelLazy(
	private val fragment: Fragment,
	private val qualifier: Qualifier,
	private val ownerProducer: () -> ViewModelStoreHolder,
	private val extrasProducer: (() -> CreationExtras?)?,
	private val parameters: () -> Any?,
): () -> StoresViewModel {

	override fun invoke(): StoresViewModel = createLazy()

	private fun createLazy(): StoresViewModel {
		// The owner producer runs on every call, so the store belongs to whatever owner it returns
		// at that moment, not necessarily this fragment.
		val storeOwner = ownerProducer()
		// The fragment's default extras are used both when no producer is given and when the
		// producer returns null.
		val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
		val scope = fragment.scopeOf()

		return viewModelLazy(
			viewModelClass = StoresViewModel::class,
			viewModelStore = storeOwner.viewModelStore,
			extras = extras,
			qualifier = qualifier,
			scope = scope,
			parameters = parameters,
		)
	}
}
