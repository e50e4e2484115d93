/*
 * Only calls loadBias on the cart repository, returning nothing.
 */
package o

class ClearCartHandler(private val bias: CartRepository): MapsInitializer.Renderer<Unit, Unit> {
    override suspend fun onGetStatsCompleted(value: Unit) {
        bias.loadBias()
    }
}
