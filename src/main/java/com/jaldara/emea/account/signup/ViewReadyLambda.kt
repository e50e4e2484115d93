/*
 * Adapts a view callback into a call to the fragment's handleViewReady; the view argument is not
 * forwarded.
 */
package com.jaldara.emea.account.signup

import android.view.View

internal class ViewReadyLambda(private val fragment: SignUpFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        onViewReady(v)
    }

    fun onViewReady(v: View) {
        fragment.handleViewReady()
    }
}
