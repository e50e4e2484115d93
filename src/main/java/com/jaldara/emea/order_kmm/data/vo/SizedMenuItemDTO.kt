/*
 * Holds a nullable item code and nullable option map, encoded by the serializer named on the class
 * instead of a generated one.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(SizedMenuItemSerializer::class)
data class SizedMenuItemDTO(
        val itemCode: String? = null,
        val options: Map<String, String>? = null,
) {
    /**
     * Replaces the data-class toString, so printed labels differ from the property names.
     */
    override fun toString(): String =
            "SizedMenuItemDTO(IPackageStatsObserver\$Stub=$itemCode, onGetStatsCompleted=$options)"
}
