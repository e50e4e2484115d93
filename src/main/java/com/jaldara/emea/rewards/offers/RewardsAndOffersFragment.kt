/*
 * Shows a rewards list. Once the view exists it sets up the recycler view and observes the view
 * model's rewards summary, turning each summary into rows and handing them to a new adapter. Real
 * reward rows come first, each with a parsed expiry date and the tier colour. Placeholder rows
 * follow, repeated per slot by how many rewards the star balance covers. The toolbar is styled on
 * every resume, and its back button pops the parent fragment's child back stack.
 */
package com.jaldara.emea.rewards.offers

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.ui.fragments.BaseFragment
import com.jaldara.emea.ui.fragments.GuestFragment
import com.jaldara.uk.R
import app.AppLogger
import common.applyStatusBarStyle
import host.FragmentHost
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import java.util.ArrayList
import java.util.Date
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlinx.datetime.Instant
import o.FragmentRewardsAndOffersBinding
import o.Reward
import o.RewardFormatter
import o.RewardItem
import o.RewardListItem
import o.RewardSlot
import o.RewardViewBinder
import o.RewardsAdapter
import o.RewardsAndOffersViewModel
import o.RewardsSummary
import o.SpacingItemDecoration
import androidx.core.content.ContextCompat
import o.show

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class RewardsAndOffersFragment() : GuestFragment<FragmentHost>() {

	// Resolves the view model from this fragment's store, default creation extras and scope.
	private val viewModelLazy: Lazy<RewardsAndOffersViewModel> = lazy(mode = LazyThreadSafetyMode.NONE) {
		val fragment: Fragment = this
		val viewModelStore = fragment.viewModelStore
		val extras = fragment.defaultViewModelCreationExtras
		val scope = fragment.getKoinScope()
		resolveViewModel(RewardsAndOffersViewModel::class, viewModelStore, null, extras, null, scope, null)
	}
	private val binding: FragmentRewardsAndOffersBinding by viewBinding(FragmentRewardsAndOffersBinding::bind)
	private val formatter: RewardFormatter = RewardFormatter()
	protected val viewModel: RewardsAndOffersViewModel
		get() = viewModelLazy.value
	override val layoutId: Int
		get() = R.layout.fragment_rewards_and_offers

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding: FragmentRewardsAndOffersBinding = this.binding
		binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
		binding.recyclerView.addItemDecoration(SpacingItemDecoration(view.context.resources.getDimensionPixelOffset(R.dimen.rewards_list_item_spacing)))
		// Every emission rebuilds the whole row list, and tying the observer to the view lifecycle
		// stops updates once the view is destroyed.
		viewModel.rewardsSummary.observe(viewLifecycleOwner) { summary -> showItems(buildItems(summary)) }
	}

	companion object {
		@JvmField
		var TAG: String = "RewardsAndOffersFragment"
		
		@JvmStatic
		fun newInstance(): RewardsAndOffersFragment {
			val fragment: RewardsAndOffersFragment = RewardsAndOffersFragment()
			val args: Bundle = Bundle()
			fragment.arguments = args
			return fragment
		}
	}
	
	private fun buildItems(summary: RewardsSummary): List<RewardListItem> {
		val context: Context = requireContext()
		return buildRows(context, summary, summary.rewards, summary.rewardSlots, summary.status)
	}
	
	/**
	 * The summary itself is used only for the star count; the rewards, slots and status come from
	 * the separate parameters.
	 */
	fun buildRows(context: Context, summary: RewardsSummary, rewards: List<Reward>, rewardSlots: List<RewardSlot>, status: String?): List<RewardListItem> {
		val rows: MutableList<RewardListItem> = ArrayList()
		// Row colour follows the tier status; anything else is logged and gets the default colour.
		val resId: Int = when (status) {
			"Welcome" -> R.color.rewards_tier_welcome
			"Gold" -> R.color.rewards_tier_gold
			"Green" -> R.color.rewards_tier_green
			else -> {
				AppLogger.debug(String.format("Unknown status: %s", status))
				R.color.rewards_tier_default
			}
		}
		for (reward in rewards) {
			val isoDate: String? = reward.expiryDate
			// A missing or unparseable expiry string becomes null rather than throwing, so the
			// subtitle is built with no date.
			val expiryMillis: Long? = if (isoDate != null) try { Instant.parse(isoDate).toEpochMilliseconds() } catch (e: IllegalArgumentException) { null } else null
			val icon: Int = formatter.iconFor(reward.type)
			// A null or empty title falls back to a title derived from the reward code.
			val title = if (TextUtils.isEmpty(reward.title)) formatter.titleFor(context, reward.code) else reward.title
			val subtitle = formatter.subtitleFor(context, reward.validity, if (expiryMillis != null) Date(expiryMillis) else null)
			val color: Int = ContextCompat.getColor(context, resId)
			// The true flag and the attached reward mark this as a real reward row; placeholder
			// rows pass false and no reward.
			rows.add(RewardItem(icon, title, subtitle, color, true, reward))
		}
		// The count is computed once and reused for every slot: 320 stars at 150 per reward gives
		// 2, so three slots add six rows.
		val count: Int = rewardCount(context, summary)
		// Each slot adds one placeholder row per reward the balance covers.
		for (slot in rewardSlots) {
			repeat(count) {
				rows.add(
					RewardItem(
						formatter.iconFor("1000"),
						context.getString(R.string.reward_title),
						context.getString(R.string.reward_description, context.getString(R.string.stars_per_reward)),
						ContextCompat.getColor(context, resId),
						false
					)
				)
			}
		}
		return rows
	}

	// Divides the balance by the per-reward threshold from resources, or by 150 if that isn't a number.
	private fun rewardCount(context: Context, summary: RewardsSummary): Int {
		val perReward: Int = context.getString(R.string.stars_per_reward).toIntOrNull() ?: 150
		// Integer division drops the remainder, so a balance of 149 at 150 per reward yields 0 and
		// no placeholder rows.
		return (summary.stars / perReward).toInt()
	}
	
	override fun onResume() {
		super.onResume()
		setupToolbar()
	}
	
	private fun setupToolbar() {
		activity?.let { applyStatusBarStyle(it) }
		val toolbar = binding.toolbar
		// Without a context the drawable is null and no navigation icon is set.
		toolbar.setNavigationIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_navigation_back) })
		// If the parent is not a BaseFragment, the click does nothing.
		binding.toolbar.setNavigationOnClickListener { (parentFragment as? BaseFragment)?.childFragmentManager?.popBackStack() }
	}
	
	private fun showItems(list: List<RewardListItem>) {
		// A new adapter replaces the old one on each update instead of changing its list.
		val adapter: RewardsAdapter = RewardsAdapter(list, RewardViewBinder())
		binding.recyclerView.setAdapter(adapter)
		val view: View = binding.recyclerView
		// The list is made visible only after the first set of rows has been attached.
		view.show()
	}

}
