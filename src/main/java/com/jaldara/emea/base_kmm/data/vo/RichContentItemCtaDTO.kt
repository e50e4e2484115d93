package com.jaldara.emea.base_kmm.data.vo

import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta
import kotlinx.serialization.Serializable
import shared.CtaType

/**
 * Every field defaults to null, so JSON missing any of these keys still decodes instead of
 * throwing.
 */
@Serializable
data class RichContentItemCtaDTO(
    val label: String? = null,
    val type: String? = null,
    val value: String? = null
) {

    /**
     * Maps this DTO to the domain model, resolving the raw type string
     * into its CTA type.
     */
    fun toRichContentItemCta(): RichContentItemCta =
        RichContentItemCta(label, CtaType.fromValue(type), value)

}
