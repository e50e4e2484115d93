/*
 * Builds an ambientEnabled around the onPolygonClick that it fetches from the given scope through
 * bindingDelegate.
 */
package o

class AmbientFactory : (parseOs, parseEventExecutionException) -> ambientEnabled {
    override fun invoke(ServiceScope: parseOs, e: parseEventExecutionException): ambientEnabled {

        val execute: onPolygonClick = ServiceScope.bindingDelegate(onPolygonClick::class, null, null)
        return ambientEnabled(execute)
    }
}
