/*
 * Shows the card register, transfer and edit screens. On first creation it reads the requested
 * screen from the launching intent and shows the matching fragment. It then hands itself to each
 * attached card fragment as that fragment's CardHost. Through that host the fragments add or
 * remove footer views and close the screen. After an ok result it refreshes the cards.
 */
package com.jaldara.emea.cards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards.edit.EditCardFragment
import com.jaldara.emea.cards.register.RegisterCardFragment
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import common.CardHost
import common.CardScreen
import o.CardDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardActivity : CollapsibleToolbarNavigationActivity(), CardHost {
    val cardViewModel: CardDetailsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the fragment manager restores the fragment already
        // shown, so showing one again would stack a duplicate.
        if (savedInstanceState == null) {
            val bundle = intent.extras
            // The launching intent must carry a CardScreen under key_screen; if the extras or that
            // key are missing, the cast throws and onCreate fails.
            when (bundle?.get("key_screen") as CardScreen) {
                CardScreen.REGISTER, CardScreen.TRANSFER -> showRegisterCard()
                // The edit screen also needs the Card under key_cardVO, and a missing
                // key_hasmultiplecards flag counts as false.
                CardScreen.EDIT -> showEditCard(bundle.get("key_cardVO") as Card, bundle.getBoolean("key_hasmultiplecards", false))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleResult(resultCode, data)
    }

    private fun showEditCard(card: Card, hasMultipleCards: Boolean) {
        showFragment(EditCardFragment.newInstance(card, hasMultipleCards), false)
    }

    private fun showRegisterCard() {
        showFragment(RegisterCardFragment.getBufferSize(), false)
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Only card guest fragments get this activity as host; other fragments attach without one.
        if (fragment is AbstractCardGuestFragment) {
            fragment.setHost(this)
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun finishScreen() {
        finish()
    }

    override fun setFooter(view: View?) {
        footerHolder().footerContainer.addView(view)
    }

    override fun removeFooter(view: View?) {
        // A null view is skipped, so removing a footer with no view does nothing.
        if (view != null) {
            footerHolder().footerContainer.removeView(view)
        }
    }

    // Only a successful result is forwarded to the view model.
    private fun handleResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // A screen opened from here changed something: the cards are fetched again.
            cardViewModel.refreshCards(true)
        }
    }

    companion object
}
