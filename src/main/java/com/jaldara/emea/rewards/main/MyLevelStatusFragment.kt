/*
 * Shows a rewards level status screen for the user's tier. The fragment inflates its layout,
 * resolves a RewardsViewModel from the hosting activity's store, and observes its status LiveData
 * through a LevelStatusChangeObserver built around itself. The companion's refreshLevelStatus maps
 * a LevelStats onto the bound views. It first picks the badge, label, progress-bar visibility and
 * percentage by tier name, then builds three text lines, and writes them to the binding only while
 * the fragment has a context.
 */
package com.jaldara.emea.rewards.main

import android.view.View
import com.jaldara.emea.rewards.databinding.FragmentMyLevelStatusBinding
import com.jaldara.emea.ui.fragments.BaseFragment
import kotlinx.datetime.Instant
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R
import java.text.DateFormat
import java.util.Date
import o.LevelStatusChangeObserver
import o.RewardsViewModel
import o.setDimmedIf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import shared.LevelStats

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class MyLevelStatusFragment : BaseFragment() {

    companion object {
        fun newInstance(): MyLevelStatusFragment = MyLevelStatusFragment()

        private fun updateLevelStatus(
            fragment: MyLevelStatusFragment,
            stats: LevelStats
        ) {
            // Each branch yields a List<Any>, so the four destructured values are typed Any. Gold
            // hides the progress bar. Otherwise the percentage is current points over the exit
            // threshold, e.g. 150 * 100 / 300 gives 50.
            val (
                status,
                tier,
                progressVisibility,
                progress
            ) = when (stats.getTierName()) {
                "Gold" -> listOf(
                    R.drawable.ic_level_gold,
                    R.string.level_gold,
                    View.GONE,
                    (stats.getGoldProgressPoints() * 100 / stats.getGoldThresholdPoints()).toInt()
                )
                else -> listOf(
                    R.drawable.ic_level_regular,
                    R.string.level_regular,
                    View.VISIBLE,
                    (stats.getCurrentPoints() * 100 / stats.getTierPointsExitThreshold()).toInt()
                )
            }

            // For Gold, dates missing from stats become empty strings. For other tiers, current
            // points are floored and the remainder is rounded up: current 120.7 with threshold 300
            // shows "120/300" and needs ceil(179.3) = 180 points.
            val (primaryText, tierDescription, secondaryText) = when (stats.getTierName()) {
                "Gold" -> listOf(
                    stats.getGoldThresholdPoints().toInt().toString(),
                    fragment.getString(
                        R.string.gold_status_details,
                        stats.getTierDays().toInt().toString(),
                        stats.getReevaluationDate()?.let {
                            // Instant.parse expects an ISO-8601 instant and throws on text it
                            // cannot parse.
                            dateText(Instant.parse(it))
                        } ?: ""
                    ),
                    fragment.getString(
                        R.string.level_expiry_date,
                        stats.getExpiryDate()?.let {
                            dateText(Instant.parse(it))
                        } ?: ""
                    )
                )
                else -> listOf(
                    "${
                        Math.floor(stats.getCurrentPoints().toDouble()).toInt()
                    }/${stats.getTierPointsExitThreshold().toInt()}",
                    fragment.getString(
                        R.string.points_to_next_level,
                        Math.ceil(
                            (stats.getTierPointsExitThreshold() - stats.getCurrentPoints()).toDouble()
                        ).toInt().toString()
                    ),
                    fragment.getString(
                        R.string.level_expiry_date,
                        stats.getExpiryDate()?.let {
                            dateText(Instant.parse(it))
                        } ?: ""
                    )
                )
            }

            // A detached fragment has no views to update, so the computed values are dropped.
            if (fragment.context == null) {
                return
            }
            with(fragment.binding) {
                badge.setImageResource(status)
                label.setText(tier)
                // These casts hold because both branches put Ints in these positions.
                this.progressBar.progress = progress as Int
                this.progressBar.visibility = progressVisibility as Int
                this.primaryText.text = primaryText
                date.text = tierDescription
                this.secondaryText.text = secondaryText

                // Both predicates are constant, so the dimming of these two views never depends on
                // stats.
                spinner.setDimmedIf { false }
                selector.setDimmedIf { true }
            }
        }

        /**
         * Formats in the device's default locale and time zone, using the MEDIUM date style.
         */
        private fun dateText(instant: Instant): String =
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(instant.toEpochMilliseconds()))

        @JvmStatic
        fun refreshLevelStatus(fragment: MyLevelStatusFragment, stats: LevelStats) {
            updateLevelStatus(fragment, stats)
        }
    }

    /**
     * The binding attaches to the fragment's current view, so it is usable only while that view
     * exists.
     */
    val binding by viewBinding(FragmentMyLevelStatusBinding::bind)

    // View model shared with the hosting activity, using this fragment's creation extras and scope
    protected val rewardsViewModel: RewardsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Mode NONE skips locking, so the first access should come from a single thread.
        // requireActivity throws if the fragment is not attached.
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

    override val layoutId: Int = R.layout.fragment_my_level_status

    override fun observeLiveData() {
        super.observeLiveData()
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack up observers.
        rewardsViewModel.status.observe(viewLifecycleOwner, LevelStatusChangeObserver(this))
    }
}
