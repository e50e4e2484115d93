/*
 * Builds an onPolylineClick from two scope lookups, an onMyLocationChange and a
 * setPanningGesturesEnabled, passed in that order.
 */
package o

class PolylineClickFactory : (parseOs, parseEventExecutionException) -> onPolylineClick {
    override fun invoke(s: parseOs, e: parseEventExecutionException): onPolylineClick {
        return onPolylineClick(
            s.bindingDelegate(onMyLocationChange::class, null, null),
            s.bindingDelegate(setPanningGesturesEnabled::class, null, null)
        )
    }
}
