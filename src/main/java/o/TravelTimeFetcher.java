package o;

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO;
import com.jaldara.emea.stores_kmm.data.vo.TravelTimeDTO;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend signature. The returned Object is either the TravelTimeDTO or a suspension
 * marker.
 */
public interface TravelTimeFetcher {
    Object fetchTravelTime(LatLngDTO latLngDTO, List<LatLngDTO> list, String str, String str2, Continuation<? super TravelTimeDTO> continuation);
}
