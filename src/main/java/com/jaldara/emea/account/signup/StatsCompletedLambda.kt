/*
 * Adapts a view callback into a call to the fragment's handleStatsCompleted; the view itself is
 * not passed on.
 */
package com.jaldara.emea.account.signup

import android.view.View

internal class StatsCompletedLambda(private val fragment: SignUpFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        onStatsCompleted(v)
    }

    fun onStatsCompleted(v: View) {
        fragment.handleStatsCompleted()
    }
}
