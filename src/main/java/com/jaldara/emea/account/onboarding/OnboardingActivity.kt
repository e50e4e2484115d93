package com.jaldara.emea.account.onboarding

import android.os.Bundle
import app.R
import app.finishActivitySetup
import app.prepareActivity
import com.jaldara.emea.ui.activities.BaseNavigationActivity

class OnboardingActivity : BaseNavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // An intent without the "RECONFIGURATION" extra passes false to the container fragment.
        showFragment(
            OnboardingContainerFragment.newInstance(
                getIntent().getBooleanExtra("RECONFIGURATION", false)
            ), false
        )
        prepareActivity(this)
        finishActivitySetup(this)
    }

    companion object
}
