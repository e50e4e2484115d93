/*
 * Gives subclasses the footer layout as content view and a binding to it.
 */
package com.jaldara.emea.ui.activities

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import shared.ActivityWithFooterBinding
import shared.R

open class BaseFooterActivity : BaseNavigationActivity() {
    protected val binding: ActivityWithFooterBinding by viewBinding(ActivityWithFooterBinding::bind)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the base class finds this layout already set.
        setContentView(R.layout.activity_with_footer)
        super.onCreate(savedInstanceState)
    }
}
