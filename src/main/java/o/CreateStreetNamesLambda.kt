/*
 * Factory that gets a MapToolbar and a UserNavigation from os and combines them into a new
 * StreetNames, returned as Any.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CreateStreetNamesLambda : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): Any = createStreetNames(os, params)

    fun createStreetNames(os: parseOs, params: parseEventExecutionException): Any {
        val toolbar: MapToolbar = os.b006300630063c0063c(MapToolbar::class, null, null)
        val userNavigation: UserNavigation = os.b006300630063c0063c(UserNavigation::class, null, null)

        // The toolbar is passed first and the navigation second, in the order the StreetNames
        // constructor takes them.
        return StreetNames(toolbar, userNavigation)
    }
}
