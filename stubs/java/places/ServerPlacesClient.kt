// Stand-in for the Places SDK's client where the served one can't run here (no API key, no Google
// backend): answers place predictions and place details from the backend replacement's place search
// (<base>maps/api/place/...); the other Places calls fail.
package places

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FetchResolvedPhotoUriRequest
import com.google.android.libraries.places.api.net.FetchResolvedPhotoUriResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.IsOpenRequest
import com.google.android.libraries.places.api.net.IsOpenResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.google.android.libraries.places.api.net.SearchByTextResponse
import com.google.android.libraries.places.api.net.SearchNearbyRequest
import com.google.android.libraries.places.api.net.SearchNearbyResponse
import com.google.android.libraries.places.api.net.zzaa
import com.google.android.libraries.places.api.net.zzae
import com.google.android.libraries.places.internal.zzhl
import com.jaldara.uk.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class ServerPlacesClient(context: Context) : PlacesClient {
    private val base = context.getString(R.string.api_base_url)
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "places").apply { isDaemon = true } }

    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.call(executor) {
            val origin = request.origin?.let { "&location=${it.latitude},${it.longitude}" }.orEmpty()
            // Only the query text and the origin reach the search; the request's country, type,
            // location bias or restriction and session token are not sent, whereas the Places SDK
            // applies them.
            val json = get("maps/api/place/autocomplete/json?input=${enc(request.query.orEmpty())}$origin")
            val list = json.getJSONArray("predictions")
            FindAutocompletePredictionsResponse.newInstance((0 until list.length()).map { i ->
                val p = list.getJSONObject(i)
                val f = p.getJSONObject("structured_formatting")
                AutocompletePrediction.builder(p.getString("place_id"))
                    .setPrimaryText(f.getString("main_text"))
                    .setSecondaryText(f.optString("secondary_text"))
                    .setFullText(p.getString("description"))
                    .build()
            })
        }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        Tasks.call(executor) {
            val r = get("maps/api/place/details/json?place_id=${enc(request.placeId)}").getJSONObject("result")
            val at = r.getJSONObject("geometry").getJSONObject("location")
            // The request's field list is ignored: each place gets only its id, name, formatted
            // address and location, whereas the Places SDK returns the fields the request names.
            FetchPlaceResponse.newInstance(
                Place.builder()
                    .setId(r.getString("place_id"))
                    .setDisplayName(r.getString("name"))
                    .setFormattedAddress(r.optString("formatted_address"))
                    .setLocation(LatLng(at.getDouble("lat"), at.getDouble("lng")))
                    .build()
            )
        }

    private fun get(path: String): JSONObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        try {
            if (c.responseCode != 200) throw IllegalStateException("place search answered ${c.responseCode}")
            return JSONObject(c.inputStream.bufferedReader().readText())
        } finally {
            c.disconnect()
        }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun <T> unsupported(): Task<T> = Tasks.forException(UnsupportedOperationException("not served by the place search stand-in"))

    /**
     * These calls end in a failed task with UnsupportedOperationException, where the Places SDK
     * would query the Places service.
     */
    override fun fetchResolvedPhotoUri(request: FetchResolvedPhotoUriRequest): Task<FetchResolvedPhotoUriResponse> = unsupported()
    override fun isOpen(request: IsOpenRequest): Task<IsOpenResponse> = unsupported()
    override fun searchByText(request: SearchByTextRequest): Task<SearchByTextResponse> = unsupported()
    override fun searchNearby(request: SearchNearbyRequest): Task<SearchNearbyResponse> = unsupported()
    override fun zza(request: FindAutocompletePredictionsRequest, origin: zzhl): Task<*> = findAutocompletePredictions(request)
    override fun zzb(request: FetchResolvedPhotoUriRequest, origin: zzhl): Task<*> = unsupported<Any>()
    override fun zzc(request: FetchPlaceRequest, origin: zzhl): Task<*> = fetchPlace(request)
    override fun zzd(latLng: LatLng): Task<*> = unsupported<Any>()
    override fun zze(request: IsOpenRequest, origin: zzhl): Task<*> = unsupported<Any>()
    override fun zzf(request: SearchByTextRequest, origin: zzhl): Task<*> = unsupported<Any>()
    override fun zzg(request: SearchNearbyRequest, origin: zzhl): Task<*> = unsupported<Any>()
    override fun zzh(request: zzaa, origin: zzhl): Task<*> = unsupported<Any>()
    override fun zzi(request: zzae, origin: zzhl): Task<*> = unsupported<Any>()
    override fun zzj() = Unit
    override fun zzk() = Unit
}
