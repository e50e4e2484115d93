/*
 * Converts each Card into a CardItem whose CardContent is built from the card's type, its title
 * and an image Uri, keeping the input order.
 */
package o

import android.content.Context
import android.net.Uri
import com.jaldara.emea.base_kmm.data.vo.Card

class CardMapper(private val context: Context)
{
	fun map(cards: List<Card>): List<CardItem>
	{
		// Each card goes through toCardItem one at a time, so an empty list gives an empty result.
		val items: ArrayList<CardItem> = arrayListOf()

		for( card in cards )
			items.add( toCardItem( card ) )

		return items
	}
	
	fun toCardItem(card: Card): CardItem
	{
		return CardItem().apply {
			setContent( CardContent(
				BottomSheetBehavior.b006300630063c0063c( context, IStreetViewPanoramaFragmentDelegate.b006300630063c0063c( card.cardType ) )
				, card.title
				// Cards without an image URL fall back to the bundled placeholder resource
				, if( card.imageUrl.isNullOrEmpty() ) Uri.parse( "android.resource://${context.packageName}/${R.drawable.card_placeholder}" ) else Uri.parse( card.imageUrl )
			) )
		}
	}
}
