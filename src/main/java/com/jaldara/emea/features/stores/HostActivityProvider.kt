package com.jaldara.emea.features.stores

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as HostActivity

class HostActivityProvider(
	private val fragment: Fragment
): () -> HostActivity {

	/**
	 * Throws IllegalStateException when the fragment is not attached to an activity.
	 */
	override fun invoke(): HostActivity = fragment.requireActivity()
}
