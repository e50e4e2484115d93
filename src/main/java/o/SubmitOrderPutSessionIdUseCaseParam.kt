/*
 * Pairs an href URL with a device-data session-id request body.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO

data class SubmitOrderPutSessionIdUseCaseParam (
    val hrefUrl: String,
    val data: DeviceDataSessionIdRequestDTO
)
