/*
 * Supplies a fragment's host activity on demand. requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package com.jaldara.emea.inbox.messagelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
	override fun invoke(): FragmentActivity {
		return this.hostActivity()
	}

	fun hostActivity(): FragmentActivity {
		return this.fragment.requireActivity()
	}
}
