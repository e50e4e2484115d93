/*
 * Hosts the deletion settings screen. onCreate wires the toolbar navigation button to a click
 * listener built with this activity, adds DeletionFragment on first creation, sets the screen name
 * and resets the status bar color. Back clicks go from onBackClick to navigateBack, which calls
 * the activity's onBackPressed.
 */
package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import o.DeletionActivityClickListener
import com.jaldara.uk.R
import app.SystemBarUtils as StatusBarUtils

class DeletionActivity : CollapsibleToolbarNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.appBarViews.toolbar.run {
            setNavigationOnClickListener(DeletionActivityClickListener(this@DeletionActivity))
        }

        try {
            // Only a fresh start adds the fragment. On recreation the fragment manager restores
            // it, so adding it again would duplicate the "Deletion" fragment.
            if (savedInstanceState == null) {
                (counter + 45).let {
                    counterState = it % 128
                    it % 2
                }
                supportFragmentManager.beginTransaction().add(
                    R.id.fragment_container_view,
                    DeletionFragment.newInstance(),
                    "Deletion"
                ).commit()
            }
            setScreenName("Deletion")
            // Like setScreenName, this runs on every onCreate, including recreation.
            StatusBarUtils.resetStatusBarColor(this)
            (counter + 53).let {
                counterState = it % 128
                it % 2
            }
        } catch (e: Exception) {
            throw e
        }
    }

    companion object {
        // Counters driving the parity checks around the back navigation
        private var counter = 0
        private var counterState = 1

        /**
         * JvmStatic exposes this to Java callers as a static method on DeletionActivity.
         */
        @JvmStatic
        fun onBackClick(activity: DeletionActivity, view: View) {
            val first = counterState + 25
            counter = first % 128
            navigateBack(activity, view)
            if (first % 2 != 0) {
                76 / 0
            }
            (counterState + 25).let {
                counter = it % 128
                it % 2
            }
        }

        private fun navigateBack(activity: DeletionActivity, view: View) {
            val next = counterState + 53
            counter = next % 128
            // Delegates to the activity's standard back handling.
            activity.onBackPressed()
            if (next % 2 != 0) {
                (null as Any).hashCode()
            }
        }
    }
}
