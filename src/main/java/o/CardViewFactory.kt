/*
 * Maps each item model to a layout id and builds the matching view holder for that id. Each item
 * passes itself to one of the type methods here, which returns a holder's layout constant. That
 * same constant later comes back to createViewHolder as i and selects which binding to inflate and
 * which holder to wrap it in.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup

class CardViewFactory : LayoutBinder{
	/**
	 * The returned value doubles as the view type key, so it must equal one of the branch
	 * constants in createViewHolder, or creating the holder throws.
	 */
	override fun getHeaderType(headerItem: CardItem): Int = HeaderHolder.layoutResource

	override fun getProgressType(statusOverlay: StatusOverlay): Int = ProgressRowHolder.layoutResource

	override fun getItemType(itemModel: SecondStatusVisitor): Int = ItemHolder.layoutResource

	override fun getBadgeType(badgeInfo: BadgeInfo): Int = CardViewHolder.layoutType

	override fun getStatsDetailType(tier: RewardsTier): Int = StatsDetailViewHolder.resourceId

	override fun layoutChild(visitor: FirstStatusVisitor): Int = BenefitViewHolder.layoutResource

	override fun measureChild(item: RewardsStatusItem): Int = SummaryViewHolder.layoutResource

	// Inflates the binding for the given layout type and wraps it in the matching holder.
	override fun createViewHolder(
		group: ViewGroup,
		i: Int,
		listener: ItemAdapter.ItemListener
	): BaseViewHolder<out LayoutCallback> {
		// The inflater is taken from the parent's context, so inflated views use that context.
		val inflater = LayoutInflater.from(group.context)
		// Branches are tested top to bottom. An id that matches none of them reaches the else
		// branch, which throws IllegalArgumentException naming the id.
		return when (i) {
			StatsDetailViewHolder.resourceId -> {
				// attachToRoot is false, so the parent only supplies layout params and the view is
				// attached to it later.
				val binding = StatsDetailBinding.inflate(inflater, group, false)
				// Only this holder receives the listener; every other branch builds its holder
				// without one.
				StatsDetailViewHolder(binding, listener)
			}

			StatsViewHolder.layoutResource -> {
				val binding = StatsBinding.inflate(inflater, group, false)
				StatsViewHolder(binding)
			}

			ProgressRowHolder.layoutResource -> {
				val binding = ProgressBinding.inflate(inflater, group, false)
				ProgressRowHolder(binding)
			}
			SummaryViewHolder.layoutResource -> {
				val binding = SummaryBinding.inflate(inflater, group, false)
				SummaryViewHolder(binding)
			}

			CardViewHolder.layoutType -> {
				val binding = CardNetwork.inflate(inflater, group, false)
				CardViewHolder(binding)
			}

			ItemHolder.layoutResource -> {
				val binding = ItemBinding.inflate(inflater, group, false)
				ItemHolder(binding)
			}

			HeaderHolder.layoutResource -> {
				val binding = HeaderBinding.inflate(inflater, group, false)
				HeaderHolder(binding)
			}

			BenefitViewHolder.layoutResource -> {
				val binding = BenefitBinding.inflate(inflater, group, false)
				BenefitViewHolder(binding)
			}

			else -> throw IllegalArgumentException("Unknown LayoutType: $i")
		}
	}
}
