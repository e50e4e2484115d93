/*
 * Persists two nullable relay URLs in Realm and maps them to a DTO.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

class InMobileRelayEntity : io.realm.kotlin.types.RealmObject {
    var registerUrl: String? = null

    var logUrl: String? = null

    /**
     * Nulls pass through unchanged, register URL first.
     */
    fun toDto():InMobileRelayDTO = InMobileRelayDTO(registerUrl, logUrl)
}
