package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StoreLocatorSource {
    SupportMapFragment currentStore();

    /**
     * Suspend-style signature: the result is either the value or the COROUTINE_SUSPENDED marker,
     * so callers must not cast it directly.
     */
    Object fetchStores(Continuation<? super SupportMapFragment> continuation);

    Flow<SupportMapFragment> observeStores();

    Object saveStores(SupportMapFragment latLong, Continuation<? super Unit> continuation);
}
