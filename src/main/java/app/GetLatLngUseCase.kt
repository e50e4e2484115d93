/*
 * Fetches a possibly null location from the provider as a suspend use case, ignoring its
 * parameter.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

public class GetLatLngUseCase(private val locationSource: LatLngProvider) : SuspendUseCase<Unit?, LatLngDTO?> {

    override suspend fun execute(params: Unit?): LatLngDTO? = locationSource.getLatLng()
}
