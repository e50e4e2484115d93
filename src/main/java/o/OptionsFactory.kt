/*
 * Wraps the onPolygonClick taken from the scope in a new GoogleMapOptions each time it is invoked.
 */
package o

class OptionsFactory : (parseOs, parseEventExecutionException) -> GoogleMapOptions {
    override fun invoke(ServiceScope: parseOs, e: parseEventExecutionException): GoogleMapOptions {

        val execute: onPolygonClick = ServiceScope.bindingDelegate(onPolygonClick::class, null, null)
        return GoogleMapOptions(execute)
    }
}
