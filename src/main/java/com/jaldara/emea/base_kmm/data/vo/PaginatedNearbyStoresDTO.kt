/*
 * Serializable page of nearby stores with paging info; missing fields decode as null.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class PaginatedNearbyStoresDTO(
    val stores: List<NearbyStoreDTO>? = null,
    @JvmField val paging: PagingDTO? = null
)
