package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import o.ResourceIds
import o.ReturnableCupClickListener
import common.StatusBarHelper

/**
 *  Activity to Fragment host
 *
 */
class ReturnableCupDetailsActivity : CollapsibleToolbarNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.resetStatusBarColor(this)
        StatusBarHelper.configureWindow(this)

        setupToolbar()
        initFragment(savedInstanceState)
    }

    /**
     * <p>
     * Preventing to add additional fragment if it already been added
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the tagged fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    ResourceIds.Id.contentFrame,
                    ReturnableCupDetailsFragment.newInstance(),
                    FRAGMENT_TAG
                )
                .commitAllowingStateLoss()
        }
        // Runs outside the check, so the title is also set when the activity is recreated and the
        // fragment comes back from saved state.
        showFragmentTitle(FRAGMENT_TAG)
    }

    private fun setupToolbar() {
        with(toolbarHolder().binding) {
            toolbar.setNavigationOnClickListener(ReturnableCupClickListener(this@ReturnableCupDetailsActivity))
        }
    }

    companion object {

        private const val FRAGMENT_TAG = "ReturnableCup"

        /**
         * JvmStatic makes this a static method on the activity class for Java callers.
         */
        @JvmStatic
        fun onBackClick(activity: ReturnableCupDetailsActivity, view: View) {
            handleBackClick(activity, view)
        }

        private fun handleBackClick(activity: ReturnableCupDetailsActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
