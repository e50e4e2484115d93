/*
 * Holds app settings per market, decoded with kotlinx.serialization from one object keyed by
 * two-letter market codes. Each code carries an optional MarketAppSettingsDTO. Callers read a
 * market's settings by passing the same code string to the lookup method, which maps it back to
 * the property with that serial name.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a market key absent from the input decodes to null instead
 * of failing. Each SerialName must stay in step with its branch in the lookup below.
 */
@Serializable
class MarketAppSettingsContainerDTO(
    @SerialName("AE")
    val aeSettings: MarketAppSettingsDTO? = null,
    @SerialName("AT")
    val atSettings: MarketAppSettingsDTO? = null,
    @SerialName("CH")
    val chSettings: MarketAppSettingsDTO? = null,
    @SerialName("DE")
    val deSettings: MarketAppSettingsDTO? = null,
    @SerialName("ES")
    val esSettings: MarketAppSettingsDTO? = null,
    @SerialName("FR")
    val frSettings: MarketAppSettingsDTO? = null,
    @SerialName("GB")
    val gbSettings: MarketAppSettingsDTO? = null,
    @SerialName("IE")
    val ieSettings: MarketAppSettingsDTO? = null,
    @SerialName("KW")
    val kwSettings: MarketAppSettingsDTO? = null,
    @SerialName("PT")
    val ptSettings: MarketAppSettingsDTO? = null,
    @SerialName("SA")
    val saSettings: MarketAppSettingsDTO? = null,
    @SerialName("ZA")
    val zaSettings: MarketAppSettingsDTO? = null
) {
    /** Returns the settings for the given market code, or null for a missing or unknown code. */
    fun getSettingsForCountry(code: String?): MarketAppSettingsDTO? {
        // Matching is exact and case-sensitive. For example, "DE" returns deSettings, but "de" and
        // a null code both fall through to else.
        return when (code) {
            "AE" -> aeSettings
            "AT" -> atSettings
            "CH" -> chSettings
            "DE" -> deSettings
            "ES" -> esSettings
            "FR" -> frSettings
            "GB" -> gbSettings
            "IE" -> ieSettings
            "KW" -> kwSettings
            "PT" -> ptSettings
            "SA" -> saSettings
            "ZA" -> zaSettings
            else -> null
        }
    }
}
