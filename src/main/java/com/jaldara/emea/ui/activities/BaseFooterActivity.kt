package com.jaldara.emea.ui.activities

import android.os.Bundle
import shared.ActivityViewProvider
import shared.BindingDelegates
import shared.R
import shared.ViewModelOwner

open class BaseFooterActivity : BaseNavigationActivity() {
    protected val binding by BindingDelegates.create(this as ViewModelOwner, FooterAnimationsLambda(ActivityViewProvider))

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the footer layout already exists while the superclass's
        // onCreate runs.
        setContentView(R.layout.activity_with_footer)
        super.onCreate(savedInstanceState)
    }
}
