/*
 * Hosts the analytics settings screen inside a collapsible-toolbar activity. onCreate wires the
 * toolbar's navigation button to a click listener built with this activity, adds AnalyticsFragment
 * on first creation and sets the screen name. Back navigation runs from onBackClick through
 * navigateBack to the activity's onBackPressed.
 */
package com.jaldara.emea.settings

import android.os.Bundle
import android.view.View
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import o.AnalyticsActivityClickListener
import com.jaldara.uk.R

class AnalyticsActivity : CollapsibleToolbarNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding.appBarViews.toolbar.run {
            setNavigationOnClickListener(AnalyticsActivityClickListener(this@AnalyticsActivity))
        }

        try {
            // A null bundle means a fresh start. After recreation the fragment manager restores
            // the fragment itself, so adding it again would stack a second fragment under the same
            // "Analytics" tag.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(
                    R.id.fragment_container_view,
                    AnalyticsFragment.newInstance(),
                    "Analytics"
                ).commit()
                (counter + 9).let {
                    counterState = it % 128
                    it % 2
                }
            }
            // Runs on every onCreate, including recreation, unlike the fragment add above.
            setScreenName("Analytics")
            (counter + 33).let {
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

        private fun navigateBack(activity: AnalyticsActivity, view: View) {
            (counter + 5).let {
                counterState = it % 128
                it % 2
            }
            // Hands back navigation to the activity's standard back handling.
            activity.onBackPressed()
            val next = counter + 117
            counterState = next % 128
            if (next % 2 == 0) {
                (null as Any).hashCode()
            }
        }

        /**
         * JvmStatic makes this callable from Java as a plain static method on AnalyticsActivity.
         */
        @JvmStatic
        fun onBackClick(activity: AnalyticsActivity, view: View) {
            (counterState + 85).let {
                counter = it % 128
                it % 2
            }
            navigateBack(activity, view)
            val next = counter + 95
            counterState = next % 128
            if (next % 2 == 0) {
                36 / 0
            }
        }
    }
}
