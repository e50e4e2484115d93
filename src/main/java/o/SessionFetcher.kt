/*
 * Runs a session-id request as a use case. execute casts its untyped param to Param, then hands
 * Param's URL and request body to the repository.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO

class SessionFetcher(private val repository: PaymentDataRepository) :
    UseCase.Runner {
    data class Param(
        val hrefUrl: String,
        val data: DeviceDataSessionIdRequestDTO
    )

    override suspend fun execute(param: Any?): Any {
        /**
         * Any argument other than a Param makes the cast fail. The returned value is always Unit.
         */
        return requestSession(param as Param)
    }

    suspend fun requestSession(request: Param) {
        repository.requestSessionId(request.hrefUrl, request.data)
    }
}
