/*
 * Turns Google Places answers into PlaceSuggestion rows. Autocomplete predictions become rows
 * without a location; a fetched Place later fills in the location, or null when the place has
 * none.
 */
package o

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

/** Places answers as search rows. */
class InfoRowMapper {
    fun mapAutocompleteResponseToSuggestions(response: FindAutocompletePredictionsResponse): List<PlaceSuggestion> =
        response.autocompletePredictions.map {
            // A null style gives plain text. Empty secondary text becomes null, so a prediction
            // "Cafe" with "" yields (id, "Cafe", null, null).
            PlaceSuggestion(it.placeId, it.getPrimaryText(null).toString(), it.getSecondaryText(null).toString().ifEmpty { null }, null)
        }

    /** The prediction's row with the fetched place's location. */
    fun mapPlaceToSuggestion(place: Place, predicted: PlaceSuggestion): PlaceSuggestion =
        predicted.copy(location = place.location?.let { LatLngDTO(it.latitude, it.longitude) })
}
