package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

/** One row of the place search: a predicted place, with its location once fetched. */
data class PlaceSuggestion(
    val placeId: String,
    val title: String,
    val subtitle: String?,
    val location: LatLngDTO?,
)
