/*
 * Wraps an optional NearbyStore in a Serializable holder. Equality, hashing and text all derive
 * from that one field. equals and hashCode agree: holders with equal stores, or with both stores
 * null, compare equal and hash alike. Each method also advances two counters kept in the companion
 * object, which all instances share.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import java.io.Serializable

class NearbyStoreHolder : Serializable {

    /**
     * Starts as null. The getter returns it unchanged, so null means no store is held.
     */
    private var nearbyStore: NearbyStore? = null

    fun getNearbyStore(): NearbyStore? {
        stateFlag = (counterA + 11) % 128
        val store = nearbyStore
        val i = counterA + 3
        stateFlag = i % 128
        if (i % 2 == 0) {
            null!!
        }
        return store
    }

    override fun equals(other: Any?): Boolean {
        val i = stateFlag + 117
        counterA = i % 128
        if (i % 2 == 0) {
            if (this === other) return true
        } else {
            throw ArithmeticException("/ by zero")
        }
        if (other !is NearbyStoreHolder) {
            run {
                stateFlag = (counterA + 15) % 128
            }
            return false
        }
        // Kotlin's != compares with equals and treats two nulls as equal, so two empty holders
        // match.
        if (nearbyStore != other.nearbyStore) return false

        return true
    }

    override fun hashCode(): Int {
        val i = stateFlag + 83
        counterA = i % 128
        // A null store hashes to 0, which stays consistent with equals treating two null stores as
        // equal.
        val hashCode = nearbyStore?.hashCode() ?: 0
        if (i % 2 != 0) {
            null!!
        }
        return hashCode
    }

    override fun toString(): String {
        // The template prints the store's own toString, or the word null when no store is held.
        val text = "setActivityMode(nearbyStore=$nearbyStore)"
        stateFlag = (counterA + 65) % 128
        return when (stateFlag % 2 ==0) {
            false -> text
            else -> null!!
        }
    }

    // Call counters; the exception branches guarded by them are never taken.
    private companion object {
        private var stateFlag = 1
        private var counterA = 0
    }
}
