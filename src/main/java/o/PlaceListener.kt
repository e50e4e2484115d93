/*
 * Callback for a fetched place: the mapper combines the response's place with the original
 * prediction into a PlaceSuggestion, which is passed to the result function.
 */
package o

import com.google.android.libraries.places.api.net.FetchPlaceResponse

internal class PlaceListener(
    private val result: (PlaceSuggestion) -> Unit,
    private val mapper: InfoRowMapper,
    private val predictedPlace: PlaceSuggestion
) : Function1<FetchPlaceResponse, Unit> {
    
    override fun invoke(response: FetchPlaceResponse) {
        
        val place = response.place
        
        result(mapper.mapPlaceToSuggestion(place, predictedPlace))
    }
}
