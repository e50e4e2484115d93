/*
 * Hosts the email preferences screen: on a fresh start it puts an EmailPreferencesFragment into
 * the fragment container and sets the toolbar title. When that fragment attaches, this activity
 * becomes its listener. The activity is also the FooterContainer, adding footer views to the
 * footerContainer layout and removing them from it. Toolbar navigation goes through the
 * companion's onBackClick, which calls onBackPressed through navigateBack. Every method reads one
 * companion counter, adds a constant and stores the sum modulo 128 in the other, and some methods
 * branch on whether that sum is even.
 */
package com.jaldara.emea.settings.emailPreferences

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import shared.FooterContainer
import app.SystemBarUtils
import com.jaldara.uk.R

/**
 * This is to display email preferences
 */
class EmailPreferencesActivity : CollapsibleToolbarNavigationActivity(), FooterContainer {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.resetStatusBarColor(this)
        SystemBarUtils.prepareWindow(this)
        // The click passes this activity and the clicked view to the static onBackClick, so back
        // navigation goes through the same counter updates.
        toolbar.setNavigationOnClickListener { onBackClick(this, it) }

        // The fragment is added only when there is no saved state, because after a configuration
        // change the fragment manager restores the existing fragment itself.
        if (savedInstanceState == null) {
            // counterC starts at 1, so on the first call next is 116 and counterB becomes 116;
            // that even sum takes the else branch.
            val next: Int = counterC + 115
            counterB = next % 128
            if (next % 2 != 0) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fragment_container_view,
                        EmailPreferencesFragment.Factory
                            .newInstance() as Fragment,
                        "EmailPreferences"
                    ).commit()
                // Deliberately throws ArithmeticException
                val crash: Int = 14 / 0
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fragment_container_view,
                        EmailPreferencesFragment.Factory
                            .newInstance() as Fragment,
                        "EmailPreferences"
                    ).commit()
            }
        }
        // Runs on every creation, including restores, so the title is set even when no transaction
        // is made.
        showFragmentTitle("EmailPreferences")
        val after: Int = counterC + 109
        counterB = after % 128
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        // The fragment manager calls this as each fragment attaches; only an
        // EmailPreferencesFragment is given this activity as its listener.
        val next: Int = counterB + 63
        counterC = next % 128
        if (next % 2 == 0) {
            super.onAttachFragment(fragment)
            val isPreferences: Boolean = fragment is EmailPreferencesFragment
            // Deliberately throws NullPointerException
            val missing: Array<Any>? = null
            val length: Int = missing!!.size
            if (!isPreferences) {
                return
            }
        } else {
            super.onAttachFragment(fragment)
            if (fragment !is EmailPreferencesFragment) {
                return
            }
        }
        (fragment as EmailPreferencesFragment).setListener(this)
        val after: Int = counterB + 91
        counterC = after % 128
    }

    override fun setFooter(footerView: View?) {
        val next: Int = counterB + 29
        counterC = next % 128
        // The layout must contain footerContainer, or the non-null assertion on the next line
        // throws.
        val footer: View? = findViewById(R.id.footerContainer)
        (footer!! as ViewGroup).addView(footerView)
        val after: Int = counterC + 31
        counterB = after % 128
    }

    override fun removeFooter(footerView: View?) {
        // A null footerView skips the lookup and removal, but the counters are still updated.
        if (footerView != null) {
            val next: Int = counterC + 29
            counterB = next % 128
            val footer: View? = findViewById(R.id.footerContainer)
            (footer!! as ViewGroup).removeView(footerView)
        }
        val after: Int = counterB + 99
        counterC = after % 128
        if (after % 2 == 0) {
            // Deliberately throws NullPointerException
            val missing: Array<Any>? = null
            val length: Int = missing!!.size
        }
    }

    companion object {
        /**
         * Every update stores a non-negative sum modulo 128, so both counters stay within 0..127;
         * all instances share them.
         */
        private var counterB: Int = 0
        private var counterC: Int = 1

        @JvmStatic
        fun onBackClick(
            activity: EmailPreferencesActivity,
            it: View?
        ) {
            val next: Int = counterC + 103
            counterB = next % 128
            val odd: Boolean = next % 2 != 0
            navigateBack(activity, it)
            if (odd) {
                // Deliberately throws ArithmeticException
                val crash: Int = 49 / 0
            }
        }

        private fun navigateBack(activity: EmailPreferencesActivity, it: View?) {
            val next: Int = counterB + 19
            counterC = next % 128
            // The catch rethrows the same exception, so a failure in onBackPressed propagates
            // unchanged and skips the counter update that follows.
            try {
                with(activity) { onBackPressed() }
            } catch (e: Exception) {
                throw e
            }
            val after: Int = counterB + 105
            counterC = after % 128
            if (after % 2 == 0) {
                // Deliberately throws ArithmeticException
                val crash: Int = 96 / 0
            }
        }
    }
}
