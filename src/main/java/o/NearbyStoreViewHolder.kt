/*
 * Binds a nearby store card: the base class fills the shared fields first, then this holder picks
 * between the full layout and a collapsed one that shows only a status line.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

class NearbyStoreViewHolder(
    private val binding: NearbyStoreBinding,
    listener: StoreListAdapter.StoreListener,
    formatter: StoreInfoFormatter,
    cardConfig: StoreCardConfig,
    isFavorite: Boolean,
) : StoreViewHolderBase(binding, listener, formatter, cardConfig, isFavorite) {
    
    override val isAvailable: Boolean = true
    
    override fun bind(storeViewData: NearbyStoreViewData) {
        
        // The base bind runs first, so the visibility changes below are the last ones applied to
        // these views.
        super.bind(storeViewData)
    
        // Only OPEN_NOW and OPEN_247 count as open, and any other opening type takes the closed
        // branch.
        val isOpen = storeViewData.openingType == NearbyStore.OpeningType.OPEN_NOW ||
                     storeViewData.openingType == NearbyStore.OpeningType.OPEN_247
        
        with(binding) {
            
            if(!isOpen) {
                
                // Collapsed layout: card and title use hide() while subtitle uses makeInvisible(),
                // and only status is shown.
                card.hide()
                title.hide()
                subtitle.makeInvisible()
                status.show()
    
                // The closed branch labels the status as opening soon, while the drive-thru branch
                // below uses its own string.
                status.text = status.context.getString(R.string.stores_card_open_soon)
            }
            else {
                
                // An open store shows the subtitle only when isDriveThru is false; otherwise it
                // gets the same collapsed layout as a closed one.
                if(!storeViewData.isDriveThru) {
                    // This is the only path that shows the subtitle and hides the status; card and
                    // title are not changed here.
                    subtitle.show()
                    status.hide()
                } else {
                    card.hide()
                    title.hide()
                    subtitle.makeInvisible()
                    status.show()
    
                    status.text = status.context.getString(R.string.stores_title_drive_thru)
                }
            }
        }
    }

}
