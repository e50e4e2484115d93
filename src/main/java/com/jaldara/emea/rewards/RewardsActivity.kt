/*
 * Hosts the rewards screen. onCreate titles the collapsing toolbar, adds a
 * RewardsContainerFragment that carries the tab index from the launch intent, and hides the
 * default content container. When that fragment attaches, the title is applied again and a
 * terms-and-conditions footer is inflated into the footer container, which setFooter and
 * removeFooter manage for the fragment through RewardsHost.
 */
package com.jaldara.emea.rewards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import com.jaldara.uk.R
import o.RewardsHost

class RewardsActivity : CollapsibleToolbarNavigationActivity(), RewardsHost {

    companion object {
        private const val EXTRA_SELECTED_TAB = "selectedtab"

        fun createIntent(context: Context?, openRewards: Boolean): Intent {
            return Intent(context, RewardsActivity::class.java).apply {
                // Stores the tab index: true maps to 1 and false to 0, and addRewardsFragment
                // reads it back under the same key.
                putExtra(EXTRA_SELECTED_TAB, if (openRewards) 1 else 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTitleRes(R.string.rewards_title, false, true)
        addRewardsFragment()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        appBarLayout.elevation = 0f
        appBarLayout.outlineProvider = null
        contentContainer.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        when (fragment) {
            is RewardsContainerFragment -> onRewardsFragmentAttached(fragment)
        }
    }

    override fun onRewardsFragmentAttached(fragment: Fragment?) {
        if (fragment is RewardsContainerFragment) {
            applyTitleRes(R.string.rewards_title, false, true)
            // Inflated with attachToRoot false so that setFooter does the single addView; each
            // attach appends a footer view without removing earlier ones.
            setFooter(layoutInflater.inflate(R.layout.rewards_terms_and_conditions_welcome, getFooterContainer(), false))
        }
    }

    private fun addRewardsFragment() {
        val rewardsContainerFragment = RewardsContainerFragment()

        rewardsContainerFragment.arguments = Bundle().apply {
            // An intent without the extra falls back to tab 0.
            putInt(EXTRA_SELECTED_TAB, intent.getIntExtra(EXTRA_SELECTED_TAB, 0))
        }

        showFragment(rewardsContainerFragment, false)
    }

    override fun setFooter(view: View?) {
        getFooterContainer().addView(view)
    }

    override fun removeFooter(view: View?) {
        // A null view is ignored, so nothing is removed.
        view?.let {
            getFooterContainer().removeView(it)
        }
    }

    private fun getFooterContainer() = footerHolder().footerContainer

    override fun getToolbarColorRes() = R.color.rewards_toolbar
    override fun getCollapsedTitleColorRes() = R.color.rewards_toolbar_title
}
