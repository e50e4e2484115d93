package com.jaldara.emea.inbox.messagelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as HostActivity

class RequireActivityProvider(private val fragment: Fragment) : Function0<HostActivity> {
	override fun invoke(): HostActivity {
		return this.hostActivity()
	}

	fun hostActivity(): HostActivity {
		// Throws IllegalStateException when the fragment is not attached to an activity.
		return this.fragment.requireActivity()
	}
}
