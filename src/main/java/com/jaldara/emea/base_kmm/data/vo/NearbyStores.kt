/*
 * Serializable payload that pairs the user's sign-in flag with the list of nearby stores.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class NearbyStores(
    val isSignedIn: Boolean,
    val stores: List<NearbyStore>
) {
    fun isUserSignedIn(): Boolean {
        return isSignedIn
    }
}
