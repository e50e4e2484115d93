/*
 * Shows the onboarding container fragment with a reconfiguration flag taken from the launching
 * intent, then resets the status bar color and applies light flags.
 */
package com.jaldara.emea.account.onboarding

import android.os.Bundle
import app.SystemBarUtils
import com.jaldara.uk.R
import com.jaldara.emea.ui.activities.BaseNavigationActivity

class OnboardingActivity : BaseNavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // An intent without the RECONFIGURATION extra passes false to the fragment.
        showFragment(
            OnboardingContainerFragment.newInstance(
                getIntent().getBooleanExtra("RECONFIGURATION", false)
            ), false
        )
        SystemBarUtils.resetStatusBarColor(this)
        SystemBarUtils.applyLightFlags(this)
    }

    companion object
}
