/*
 * Binds the button view from the root view of the fragment it is given.
 */
package com.jaldara.emea.features.stores

import androidx.fragment.app.Fragment
import common.ButtonBinder
import common.ButtonView

class ButtonViewProvider: (Fragment) -> ButtonView {

	/**
	 * requireView throws if the fragment has no view, so call this only while the fragment's view
	 * exists.
	 */
	override fun invoke(fragment: Fragment) = ButtonBinder.bind(fragment.requireView()) as ButtonView
}
