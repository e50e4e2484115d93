/*
 * Builds a camera around the onPolygonClick fetched from the scope through bindingDelegate.
 */
package o

class CameraFactory : (parseOs, parseEventExecutionException) -> camera {
    override fun invoke(ServiceScope: parseOs, e: parseEventExecutionException): camera {

        val execute: onPolygonClick = ServiceScope.bindingDelegate(onPolygonClick::class, null, null)
        return camera(execute)
    }
}
