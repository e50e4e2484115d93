/*
 * Hosts the returnable cup details fragment: creation styles the system bars, gives the toolbar's
 * navigation button a click listener built from this activity, and adds the fragment only on a
 * fresh start.
 */
package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import com.jaldara.uk.R
import o.ReturnableCupClickListener
import app.SystemBarUtils as StatusBarHelper

/**
 *  Activity to Fragment host
 *
 */
class ReturnableCupDetailsActivity : CollapsibleToolbarNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.resetStatusBarColor(this)
        StatusBarHelper.setLayoutFlags(this)

        setupToolbar()
        initFragment(savedInstanceState)
    }

    /**
     * <p>
     * Preventing to add additional fragment if it already been added
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        // A non-null bundle means the system is recreating the activity and restores its fragments
        // itself, so adding here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container_view,
                    ReturnableCupDetailsFragment.newInstance(),
                    FRAGMENT_TAG
                )
                .commitAllowingStateLoss()
        }
        // Outside the check, so this runs on both fresh and restored starts.
        showFragmentTitle(FRAGMENT_TAG)
    }

    private fun setupToolbar() {
        with(binding.appBarViews) {
            toolbar.setNavigationOnClickListener(ReturnableCupClickListener(this@ReturnableCupDetailsActivity))
        }
    }

    companion object {

        /**
         * The same tag is used to add the fragment and to show its title.
         */
        private const val FRAGMENT_TAG = "ReturnableCup"

        /**
         * Static for Java callers; it forwards to the activity's back-press handling.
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
