package app

import androidx.lifecycle.LiveData
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Keeps LiveData instances in a set that compares them by identity.
 */
class LiveDataContainer(

    private val state: StateSource

) {

    /**
     * Identity membership keeps LiveData instances distinct even when equals() matches.
     */
    private val observedLiveData: Set<LiveData<*>> =
        Collections.newSetFromMap(IdentityHashMap<LiveData<*>, Boolean>())
}
