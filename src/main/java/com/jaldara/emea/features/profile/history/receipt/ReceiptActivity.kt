/*
 * Shows the receipt for one history item passed in the launch intent. newIntent stores the item as
 * a parcelable extra under "history_item", and onCreate reads it back under the same key. On a
 * fresh start it shows ReceiptFragment without a back-stack entry. An attach listener is
 * registered first, and the companion's onFragmentAttached sets the receipt title when a
 * GuestFragment attaches.
 */
package com.jaldara.emea.features.profile.history.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import com.jaldara.emea.ui.fragments.GuestFragment
import common.ReceiptFragmentAttachListener
import common.ReceiptHost
import common.ToolbarHost
import com.jaldara.uk.R
import common.enableSecureMode
import common.resetStatusBarColor

class ReceiptActivity : CollapsibleToolbarNavigationActivity(), ReceiptHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.resetStatusBarColor()
        this.enableSecureMode()
        this.registerCallbacks()

        // On recreation the restored fragment already holds the item, so the intent is not read
        // again.
        if (savedInstanceState != null) return

        intent?.let {
            val item = it.getParcelableExtra<HistoryAttributeSet>("history_item")

            // A missing or unreadable extra gives null, and then no fragment is added.
            if (item != null) {
                showFragment(
                    fragment = ReceiptFragment.newInstance(item),
                    addToBackStack = false
                )
            }
        }
    }

    private fun registerCallbacks() {
        supportFragmentManager.addFragmentOnAttachListener(ReceiptFragmentAttachListener(this))
    }

    companion object {

        private fun attachToolbar(activity: ReceiptActivity, fm: FragmentManager, fragment: Fragment){
            // Only GuestFragment instances set the receipt title.
            if (fragment is GuestFragment<*>) {
                (activity as ToolbarHost).setToolbarTitleRes(R.string.receipt_title)
            }
        }

        @JvmStatic
        fun onFragmentAttached(activity: ReceiptActivity, fm: FragmentManager, fragment: Fragment) {
            attachToolbar(activity, fm, fragment)
        }


        fun newIntent(
            context: Context,
            item: HistoryAttributeSet
        ): Intent {
            val intent = Intent(context, ReceiptActivity::class.java)
            // This key must match the one read in onCreate; if the two differ, the screen opens
            // empty.
            intent.putExtra("history_item", item)
            return intent
        }
    }

}
