/*
 * Holds the nullable register and log strings and maps them onto a new InMobileRelayEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

@Serializable
class InMobileRelayDTO(
    val register: String?,
    val log: String?,
) {

    fun toEntity(): InMobileRelayEntity {
        // Fields are set after default construction, and null values are copied as they are.
        return InMobileRelayEntity().also {
            it.registerUrl = register
            it.logUrl = log
        }
    }

}
