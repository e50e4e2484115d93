/*
 * A header list item that lets the binder choose its view type through getHeaderType.
 */
package o

import android.view.View

class CardItem : LayoutCallback{

	var container: View.OnClickListener? = null
		private set
	var text: String? = null
		private set

	override fun layoutType(binder: LayoutBinder): Int = binder.getHeaderType(this)
}
