/*
 * Binds a store card row's back and card buttons to the given callbacks, holding the title
 * TextView.
 */
package app

import android.view.View
import android.widget.TextView

class StoreCardViewHolder(
    rootView: View,
    openStoreListListener: StoreListListener,
    openCardListener: () -> Unit
) : BaseViewHolder(rootView) {

    private val textView: TextView = rootView.findViewById(R.id.title_text)

    /**
     * Button lookups and click binding happen once, when the holder is created.
     */
    init {
        val backButton: View = rootView.findViewById(R.id.back_button)

        ClickBinder.bindClick(backButton) {
            openStoreListListener.openStoreList()
        }

        val cardButton: View = rootView.findViewById(R.id.card_button)
        ClickBinder.bindClick(cardButton) {
            openCardListener.invoke()
        }
    }

}
