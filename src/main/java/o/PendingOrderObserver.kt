/*
 * Signals the controller when an order list holds a processing order.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData

internal class PendingOrderObserver(
    private val controller: PanoramaController
) {

    suspend fun onOrders(list: List<PreviousOrderViewData>) {
        // Several Processing items still trigger only one launch.
        list.firstOrNull { it is PreviousOrderViewData.Processing }
            ?.run {
                controller.launchWithProgress(ScreenEvent.Orders.Processing.Detected)
            }
    }
}
