/*
 * Holds a list of nearby stores together with a last-update value.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.NearbyStore

data class NearbyStores(
    val stores: List<NearbyStore>,
    val lastUpdate: LastUpdate
)
