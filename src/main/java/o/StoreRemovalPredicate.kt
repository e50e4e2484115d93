package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore

/**
 * Predicate used for filtering stores by their store code.
 * This class implements a functional interface to match stores with a specific store code.
 *
 * @property newItem The target NearbyStore object that contains the store code to match
 */
internal class StoreRemovalPredicate(private val newItem: NearbyStore) :
    (NearbyStore) -> Boolean {

    /**
     * Tests if the given store matches the store code of the target store.
     *
     * @param it The NearbyStore to test against
     * @return true if the store's code matches the target store's code, false otherwise
     */
    override fun invoke(it: NearbyStore): Boolean {
        // Matches on storeNumber (the store code) only, so every store sharing that code matches, even one whose
        // other fields differ from newItem.
        return it.storeNumber == newItem.storeNumber
    }
}
