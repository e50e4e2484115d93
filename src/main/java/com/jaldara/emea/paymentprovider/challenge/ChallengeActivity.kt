package com.jaldara.emea.paymentprovider.challenge

import android.os.Bundle

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity

import common.BundleExtras
import common.R

class ChallengeActivity : CollapsibleToolbarNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // A missing title falls back to an empty string; a non-String value under "title" makes
        // the cast throw.
        val title = BundleExtras.getExtra(extras, "title") as String? ?: ""
        // Missing extras leave challenge and tenders null, and they reach the fragment as null
        // rather than stopping the activity.
        val challenge = BundleExtras.getExtra(extras, "requiredAction") as RequiredActionDTO?
        val tenders = BundleExtras.getExtra(extras, "tenders") as TendersDTO?
        // On recreation the fragment manager restores the fragment itself
        if (savedInstanceState == null) {
            val fragment = ChallengeFragment.newInstance(challenge, tenders, title)
            supportFragmentManager
                    .IPackageStatsObserver()
                    .`IPackageStatsObserver$Stub`(R.id.fragmentContainer, fragment, "ChallengeFragment")
                    .b006300630063c0063c()
        }
    }
}
