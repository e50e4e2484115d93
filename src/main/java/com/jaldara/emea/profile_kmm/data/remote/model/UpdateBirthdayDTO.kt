/*
 * Serializable payload holding a birthday as separate day and month integers.
 */
package com.jaldara.emea.profile_kmm.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateBirthdayDTO(val birthDay: Int, val birthMonth: Int) {
    /**
     * Output labels differ from the property names used in serialization.
     */
    override fun toString(): String =
        "UpdateBirthdayDTO(b006300630063c0063c=$birthDay, IPackageStatsObserver\$Stub=$birthMonth)"
}
