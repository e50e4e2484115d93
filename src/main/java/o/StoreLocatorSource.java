package o;

import common.RewardStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StoreLocatorSource {
    RewardStatus currentStore();

    /**
     * Suspend-style signature: the result is either the value or the COROUTINE_SUSPENDED marker,
     * so callers must not cast it directly.
     */
    Object fetchStores(Continuation<? super RewardStatus> continuation);

    Flow<RewardStatus> observeStores();

    Object saveStores(RewardStatus latLong, Continuation<? super Unit> continuation);
}
