/*
 * Provides the InboxListBinding for a fragment's current view wherever a Fragment-to-binding
 * function is expected.
 */
package com.jaldara.emea.inbox.messagelist

import androidx.fragment.app.Fragment
import o.InboxListBinding
import o.ViewBindingFactory

class InboxListFragment4 : Function1<Fragment, InboxListBinding> {
	override fun invoke(fragment: Fragment): InboxListBinding {
		return this.bindingFor(fragment)
	}

	fun bindingFor(fragment: Fragment): InboxListBinding {
		// requireView throws IllegalStateException when the fragment has no view, and the cast
		// fails if bind returns another type.
		return ViewBindingFactory.bind(fragment.requireView()) as InboxListBinding
	}
}
