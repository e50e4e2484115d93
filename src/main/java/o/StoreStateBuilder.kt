/*
 * Builds a PickStoreViewState from one combined emission. The flag, error, holder and list mode
 * pass straight through, and each nearby store is mapped with the held store's id.
 */
package o

internal class StoreStateBuilder(
    private val flag: Boolean,
    private val error: Event<Throwable>,
    private val zoom: NearbyStoresState,
    private val holder: StoreHolder,
    private val travelState: BottomSheetState
) {
    suspend fun build(): PickStoreViewState = PickStoreViewState(
        flag,
        error,
        zoom.stores.map {
            NearbyStoreMapper.toViewData(it, holder.store?.id)
        },
        holder,
        travelState
    )
}
