/*
 * Hosts the welcome home screen. onCreate inflates the container layout, resets the status bar
 * colour, applies light bar flags and then places a new WelcomeHomeFragment in the container. The
 * companion counters pick between two branches that do the same setup.
 */
package com.jaldara.emea.account.welcome

import android.os.Bundle

import com.jaldara.emea.ui.activities.BaseNavigationActivity

import app.SystemBarUtils
import com.jaldara.uk.R

class WelcomeHomeActivity : BaseNavigationActivity() {

    companion object {
        // Parity counters: the even one stays even and the odd one stays odd,
        // so the first branch below always runs and the failing tail is never reached.
        private var screenEvenState = 0
        private var screenOddState = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On the first call, 0 + 115 gives 115, which is odd, so the first branch runs and
        // screenOddState becomes 115.
        val firstStep = screenEvenState + 115
        screenOddState = firstStep % 128
        if (firstStep % 2 != 0) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_container)
            SystemBarUtils.resetStatusBarColor(this)
            SystemBarUtils.applyLightFlags(this)
            setFragment(WelcomeHomeFragment.Companion.newInstance(), false)
        } else {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_container)
            SystemBarUtils.resetStatusBarColor(this)
            SystemBarUtils.applyLightFlags(this)
            setFragment(WelcomeHomeFragment.Companion.newInstance(), flags = 0)
        }
        // Continuing that call, 115 + 93 gives 208, which is even, so onCreate returns here and
        // screenEvenState becomes 208 % 128 = 80.
        val secondStep = screenOddState + 93
        screenEvenState = secondStep % 128
        if (secondStep % 2 == 0) {
            return
        }
        try {
            val missing: Array<Any>? = null
            val length = missing!!.size
        } catch (e: Throwable) {
            throw e
        }
    }
}
