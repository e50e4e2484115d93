/*
 * Fills the card layout from a BadgeInfo: it tints the icon by rank and sets the three text
 * fields.
 */
package o

import android.widget.ImageView

class CardViewHolder(@JvmField val cardNetwork: CardNetwork) :
	BaseViewHolder<BadgeInfo>(cardNetwork.root) {



	companion object{

		/**
		 * The factory returns this id as the badge view type and also switches on it to build this
		 * holder.
		 */
		val layoutType: Int = R.layout.card
	}

	override fun bind(data: BadgeInfo) {
		val icon: ImageView= cardNetwork.iconImage
		BadgeTint.apply(icon, data.rank)
		cardNetwork.titleText.setText(data.title)
		cardNetwork.actionButton.setText(data.value)
		cardNetwork.subtitleText.setText(data.subtitle)
	}
}
