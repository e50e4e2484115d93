/*
 * Feeds each new page list to the fragment's adapter; when the list arrives empty, it finishes the
 * host activity and still submits the empty list to the adapter.
 */
package com.jaldara.emea.account.onboarding

import o.ValueObserver

class PagesObserver<T>(private val fragment: OnboardingContainerFragment) : ValueObserver<List<T>> {
    override fun onChanged(newValue: List<T>) {
        if (newValue.isNotEmpty()) {
            fragment.adapter.submitList(newValue)
        } else {
            // No pages left: close the host activity
            fragment.activity?.finish()
            fragment.adapter.submitList(newValue)
        }
    }
}
