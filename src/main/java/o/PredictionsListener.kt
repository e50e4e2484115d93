/*
 * Callback for an autocomplete response: the mapper turns the whole response into a list of
 * PlaceSuggestion, which is passed to the result function.
 */
package o

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

internal class PredictionsListener(
    private val result: (List<PlaceSuggestion>) -> Unit,
    private val mapper: InfoRowMapper
) : (FindAutocompletePredictionsResponse) -> Unit {
    
    override operator fun invoke(response: FindAutocompletePredictionsResponse) {
        
        result(mapper.mapAutocompleteResponseToSuggestions(response))
    }
}
