/*
 * Declares a Kotlin-style suspending fetch of a TravelTimeDTO from a start point to target points,
 * using an authorization method and a travel mode.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO;
import com.jaldara.emea.stores_kmm.data.vo.TravelTimeDTO;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TravelTimeFetcher {
    Object fetchTravelTime(LatLngDTO startLocation, List<LatLngDTO> targetLocations, String authorizationMethod, String travelMode, Continuation<? super TravelTimeDTO> continuation);
}
