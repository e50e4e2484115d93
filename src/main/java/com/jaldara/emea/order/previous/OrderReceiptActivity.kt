package com.jaldara.emea.order.previous

import android.os.Bundle
import android.view.View
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import common.NavigationClickListener
import common.ResourceIdsTable
import common.WindowStyler

class OrderReceiptActivity : CollapsibleToolbarNavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyler.applyWindowStyle(this)
        WindowStyler.applyWindowFlags(this)
        toolbarHolder().toolbarContainer.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        // Only on first creation: after recreation the fragment manager restores the Receipt
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            val containerId = ResourceIdsTable.Ids.containerId

            // A missing "data" extra becomes an empty string, never null.
            val argData = intent.getStringExtra("data").orEmpty()

            supportFragmentManager
                .beginTransaction()
                .add(containerId, OrderReceiptFragment.createInstance(argData), "Receipt")
                .commitAllowingStateLoss()
        }
        setScreenName("Receipt")
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: OrderReceiptActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
