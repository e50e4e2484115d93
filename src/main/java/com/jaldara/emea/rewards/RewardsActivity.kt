package com.jaldara.emea.rewards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import common.R
import o.RewardsHost

class RewardsActivity : CollapsibleToolbarNavigationActivity(), RewardsHost {

    companion object {
        private const val EXTRA_SELECTED_TAB = "selectedtab"

        fun createIntent(activity: Context?, openRewards: Boolean): Intent {
            return Intent(activity, RewardsActivity::class.java).apply {
                // Stored as an int, so the fragment can read it as a tab index: 1 when openRewards
                // is true, 0 otherwise.
                putExtra(EXTRA_SELECTED_TAB, if (openRewards) 1 else 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        addRewardsFragment()
        getWelcomeAction().setNavigationOnClickListener { onBackPressed() }
        // Zero elevation together with a null outline provider means no shadow is drawn for this
        // view.
        keepScreenOn().elevation = 0f
        keepScreenOn().outlineProvider = null
        getHeaderView().visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        when (fragment) {
            is RewardsContainerFragment -> fragment.attachHost(this)
        }
    }

    override fun onRewardsFragmentAttached(fragment: Fragment?) {
        // Only the rewards container installs the terms link and footer.
        if (fragment is RewardsContainerFragment) {
            applyStringRes(R.string.rewards_terms_and_conditions_link, true)
            setFooterLayout(R.layout.rewards_terms_and_conditions_welcome)
        }
    }

    private fun addRewardsFragment() {
        val rewardsContainerFragment = RewardsContainerFragment()

        rewardsContainerFragment.arguments = Bundle().apply {
            // The tab index is passed on to the fragment as-is, and falls back to 0 when the
            // intent carries no extra.
            putInt(EXTRA_SELECTED_TAB, intent.getIntExtra(EXTRA_SELECTED_TAB, 0))
        }

        replaceFragment(rewardsContainerFragment, false, R.id.content_frame)
    }

    override fun setFooter(view: View?) {
        getFooterContainer().addView(view)
    }

    override fun removeFooter(view: View?) {
        // A null view is ignored.
        view?.let {
            getFooterContainer().removeView(it)
        }
    }

    override fun getToolbarColorRes() = R.color.profile_primary_black
    override fun getCollapsedTitleColorRes() = R.color.bg_yellow_dark
}
