/*
 * Hosts the history screen. On a fresh start it shows the history list, and it opens
 * ReceiptActivity for a chosen item. The companion's onFragmentAttached sets the history toolbar
 * title whenever a GuestFragment attaches.
 */
package com.jaldara.emea.features.profile.history

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.emea.features.profile.history.receipt.ReceiptActivity
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import com.jaldara.emea.ui.fragments.GuestFragment
import o.HistoryFragmentLifecycleCallback
import common.HistoryItemCallback
import common.ToolbarHost
import com.jaldara.uk.R
import common.enableSecureMode
import common.resetStatusBarColor

class HistoryActivity : CollapsibleToolbarNavigationActivity(), HistoryItemCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.resetStatusBarColor()
        this.enableSecureMode()
        // Registered before any fragment is shown, because attach listeners only see attaches that
        // happen after they are added.
        this.registerCallbacks()

        // After recreation the fragment manager restores the existing list fragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState != null) return

        showFragment(HistoryListFragment.newInstance(), addToBackStack = false)
    }

    private fun registerCallbacks() {
        supportFragmentManager.addFragmentOnAttachListener(HistoryFragmentLifecycleCallback(this))
    }

    override fun openReceipt(item: HistoryAttributeSet) {
        // Building the intent through newIntent keeps the extra key identical to the one
        // ReceiptActivity reads.
        startActivity(ReceiptActivity.newIntent(this, item))
    }

    companion object {
        private fun attachToolbar(activity: HistoryActivity, fm: FragmentManager, fragment: Fragment){
            // Only GuestFragment instances change the title; any other fragment leaves the toolbar
            // untouched.
            if (fragment is GuestFragment<*>) {
                (activity as ToolbarHost).setToolbarTitleRes(R.string.history_title)
            }
        }

        @JvmStatic
        fun onFragmentAttached(activity: HistoryActivity, fm: FragmentManager, fragment: Fragment) {
            attachToolbar(activity, fm, fragment)
        }
    }
}
