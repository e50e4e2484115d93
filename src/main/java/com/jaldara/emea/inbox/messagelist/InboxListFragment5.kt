/*
 * Resolves an InboxViewModel through Koin each time it is invoked. The owner producer chooses the
 * ViewModelStore that holds the instance, and the extras come from the producer or from the
 * fragment's defaults. The qualifier, the parameters and the fragment's scope select the
 * definition.
 */
package com.jaldara.emea.inbox.messagelist

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.InboxViewModel
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner
import o.fragmentScope
import org.koin.androidx.viewmodel.resolveViewModel

class InboxListFragment5(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras?>?, private val parameters: Function0<*>?) : Function0<InboxViewModel> {
	override fun invoke(): InboxViewModel {
		return this.viewModelFor()
	}

	/**
	 * ownerProducer is called again on every call, so the store used follows whatever owner it
	 * returns at that moment.
	 */
	fun viewModelFor(): InboxViewModel {
		return resolveViewModel(
			InboxViewModel::class,
			ownerProducer().viewModelStore,
			// Falls back to the fragment's default extras when none are supplied
			extras = extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras,
			qualifier = this.qualifier,
			scope = this.fragment.fragmentScope(),
			parameters = this.parameters
		)
	}
}
