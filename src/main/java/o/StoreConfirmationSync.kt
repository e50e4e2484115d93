/*
 * Rechecks a confirmed store selection by reloading that store by id, and resets the selection
 * when the reloaded store is not available; the Renderer callback only calls sync, whose Unit
 * argument is ignored.
 */
package o

import o.MapsInitializer

public class StoreConfirmationSync(
    private val configStore: ConfigStore
) : MapsInitializer.Renderer<Unit, Unit> {

    public override fun asInterface() {
        MapsInitializer.Renderer.b006300630063c0063c.`IPackageStatsObserver$Stub`(this)
    }

    public override suspend fun onGetStatsCompleted(unit: Unit?): Unit {
        sync(unit)
    }

    public suspend fun sync(param: Unit?) {
        val holder = configStore.getSelectedStore()
        // Only a CONFIRMED selection is rechecked; any other status, or a holder without a store,
        // leaves the saved state untouched.
        if (holder.status !== ConfirmationStatus.CONFIRMED) {
            return
        }

        val nearbyStore = holder.nearbyStore ?: return
        val id = nearbyStore.id
        val freshStore = configStore.selectStoreById(id, false)
        // The confirmed selection is cleared when the reloaded store fails the check.
        if (!freshStore.isAvailable) {
            val none = ConfirmationStatus.NONE
            val newHolder = StoreHolder(none, null)
            configStore.saveStoreHolder(newHolder)
        }
    }
}
