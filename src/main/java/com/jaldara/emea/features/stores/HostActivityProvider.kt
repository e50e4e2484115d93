/*
 * Supplies the activity hosting the given fragment each time it is invoked.
 */
package com.jaldara.emea.features.stores

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class HostActivityProvider(
	private val fragment: Fragment
): () -> FragmentActivity {

	/**
	 * requireActivity throws while the fragment is not attached to an activity.
	 */
	override fun invoke(): FragmentActivity = fragment.requireActivity()
}
