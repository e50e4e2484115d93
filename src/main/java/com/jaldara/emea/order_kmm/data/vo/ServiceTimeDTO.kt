package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode as null rather than failing.
 */
@Serializable
data class ServiceTimeDTO(
    val minimumWait: Int? = null,
    val maximumWait: Int? = null,
    @JvmField val lineLength: Int? = null
) {
    // The labels in the text form are not the property names.
    override fun toString(): String =
        "ServiceTimeDTO(IPackageStatsObserver=" + minimumWait + ", b006300630063c0063c=" +
            maximumWait + ", onGetStatsCompleted=" + lineLength + ")"
}
