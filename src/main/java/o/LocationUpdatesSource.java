/*
 * Describes a location source that a suspending call switches on or off, and whose Flow emits
 * positions as LatLngDTO.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LocationUpdatesSource {
    Object setEnabled(boolean enable, Continuation<? super Unit> continuation);
    Flow<LatLngDTO> locationUpdates();
}
