/*
 * Shows a receipt fragment under a collapsible toolbar, passes the intent's "data" string extra to
 * it, and routes the toolbar's navigation click to back handling.
 */
package com.jaldara.emea.order.previous

import android.os.Bundle
import android.view.View
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import common.R

class OrderReceiptActivity : CollapsibleToolbarNavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener { view -> onBackClick(this, view) }
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the tagged fragment and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            val containerId = R.id.fragment_container_view

            // A missing extra becomes an empty string.
            val argData = intent.getStringExtra("data").orEmpty()

            supportFragmentManager
                .beginTransaction()
                .add(containerId, OrderReceiptFragment.newInstance(argData), "Receipt")
                .commitAllowingStateLoss()
        }
        applyTitleRes(R.string.order_receipt_title, false, true)
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: OrderReceiptActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
