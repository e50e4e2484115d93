/*
 * Converts a view's on-screen position and size into a getServiceBrokerBinder, passing x, y, width
 * and height each through isConnecting.scale with the same factor.
 */
package o

import android.view.View

object addConnectionCallbacks {
    fun toBounds(view: View, scale: Float): getServiceBrokerBinder {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return getServiceBrokerBinder(
            isConnecting.scale(loc[0], scale),
            isConnecting.scale(loc[1], scale),
            isConnecting.scale(view.width, scale),
            isConnecting.scale(view.height, scale)
        )
    }
}
