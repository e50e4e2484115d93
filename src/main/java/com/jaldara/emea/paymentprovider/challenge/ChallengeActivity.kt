/*
 * Reads a title, a required action and tenders from the launching intent's extras and shows them
 * through a ChallengeFragment placed in the activity's fragment container.
 */
package com.jaldara.emea.paymentprovider.challenge

import android.os.Bundle

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity

import com.jaldara.uk.R

class ChallengeActivity : CollapsibleToolbarNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // A missing extras bundle or a missing title both give an empty title, but a value of
        // another type under the key throws on the cast.
        val title = extras?.get("title") as String? ?: ""
        // Unlike the title, challenge and tenders stay null when absent and reach the fragment as
        // null.
        val challenge = extras?.get("requiredAction") as RequiredActionDTO?
        val tenders = extras?.get("tenders") as TendersDTO?
        // On recreation the fragment manager restores the fragment itself
        if (savedInstanceState == null) {
            val fragment = ChallengeFragment.newInstance(challenge, tenders, title)
            // replace removes any fragment already in the container and tags the new one
            // "ChallengeFragment".
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container_view, fragment, "ChallengeFragment")
                    .commit()
        }
    }
}
