/*
 * Shows the reward points, tier badge and progress toward the next free reward, using a view model
 * shared with the host activity. Progress and points LiveData are observed against the view
 * lifecycle, and each update is written straight into the binding. Tapping the progress bar
 * records a labeled click and then closes the activity with RESULT_OK.
 */
package com.jaldara.emea.rewards.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.rewards.databinding.FragmentMyRewardsBinding
import com.jaldara.emea.ui.fragments.BaseFragment
import com.jaldara.uk.R
import common.RewardStatus
import common.UiEvent
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import o.RewardProgress
import o.RewardsViewModel
import androidx.core.content.ContextCompat
import o.ViewClickBinder
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class MyRewardsFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_my_rewards

    val binding: FragmentMyRewardsBinding by viewBinding(FragmentMyRewardsBinding::bind)

    // View model scoped to the hosting activity's ViewModelStore.
    private val viewModel: RewardsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Using the activity's store returns the same view model instance for every fragment that
        // resolves it in that activity.
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(
            RewardsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    companion object {
        fun newInstance() = MyRewardsFragment()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callbacks never reach a dead binding.
        viewModel.progressData().observe(viewLifecycleOwner) { onProgressChanged(it) }
        viewModel.pointsData().observe(viewLifecycleOwner) { onPointsChanged(it) }
    }

    fun onProgressChanged(status: RewardStatus) {
        // Ignores updates that arrive while the fragment is detached.
        if (context == null) {
            return
        }
        updateProgress(status)
    }

    private fun updateProgress(status: RewardStatus) {
        val progress = status.toRewardProgress()
        binding.typefaceHolder.decimals = 2
        binding.typefaceHolder.setProgressViewData(progress, true)
    }

    fun onPointsChanged(pair: Pair<Int, String?>) {
        showPointsAndTier(pair.first, pair.second)
    }

    private fun showPointsAndTier(points: Int, tier: String?) {
        binding.pointsView.text = points.toString()
        // Zero or negative points show placeholder texts and the empty badge, then return, so the
        // tier is ignored.
        if (points <= 0) {
            with(binding) {
                badgeView.text = resources.getString(R.string.rewards_none_yet)
                tierView.text = resources.getString(R.string.rewards_points_format, getString(R.string.rewards_keep_collecting))
                pointsView.background = ContextCompat.getDrawable(requireContext(), R.drawable.rewards_badge_empty)
            }
            return
        }

        // This branch never writes badgeView, so it keeps whatever text it last held.
        val pointsString = resources.getString(R.string.rewards_to_redeem, points.toString())
        binding.tierView.text = pointsString
        // Tier is matched exactly and is case-sensitive, so "gold" or null falls to the default
        // badge.
        val background = when (tier) {
            "Gold" -> R.drawable.rewards_badge_gold
            else -> R.drawable.rewards_badge_default
        }
        binding.pointsView.background = ContextCompat.getDrawable(requireContext(), background)
    }

    /**
     * The total is earned plus remaining: 30 earned and 20 remaining gives RewardProgress(30, 50).
     */
    private fun RewardStatus.toRewardProgress(): RewardProgress = RewardProgress(statusPointsEarnedTowardNextFreeReward, statusPointsEarnedTowardNextFreeReward + statusPointsRemaining)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewClickBinder.bindBlock(
            binding.progressBar
        ) {
            // The label is the badge text from the latest points update.
            viewModel.trackEvent(
                reference = UiEvent.Click.Labeled(binding.badgeView.text.toString())
            )
            // The result is set before finish so the calling activity receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
