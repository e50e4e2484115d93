/*
 * Writes each rendered StoreHolder to the repository, then fires the camera trigger only when the
 * paired flag is true and clear-basket is enabled.
 */
package o

import kotlin.Pair

/**
 * Description：更新Store状态
 */
class StoreStateSync(
    private val repository: StoreRepository2,
    private val cameraTrigger: CameraTrigger,
    private val clearBasketHolder: ClearBasketHolder
):RenderListener<Pair<StoreHolder,Boolean>> {

    override fun attach() = RenderListener.register<Pair<StoreHolder,Boolean>>(this)

    override suspend fun onRender(content: Pair<StoreHolder, Boolean>) {
        // The store is updated before any trigger fires.
        repository.updateStore(content.first)
        // Both checks must pass, so a true flag does nothing while clearBasketEnabled is false.
        if(content.second&&clearBasketHolder.clearBasketEnabled.value){
            cameraTrigger.update(Unit)
        }
    }
}
