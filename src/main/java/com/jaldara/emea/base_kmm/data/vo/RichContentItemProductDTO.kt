package com.jaldara.emea.base_kmm.data.vo

import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentItemProduct
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes.
 */
@Serializable
data class RichContentItemProductDTO(
    val image: String? = null,
    val title: String? = null,
    val body: String? = null,
    val cta: RichContentItemCtaDTO? = null,
){
    fun toDomain(): RichContentItemProduct {
        // A null cta gives a null button; otherwise the button pairs cta's label with its
        // toRichContentItemCta result.
        return RichContentItemProduct(
            image,
            title,
            body,
            cta?.let { RichContentButton(it.label, it.toRichContentItemCta()) }
        )
    }

    // The debug labels differ from the property names.
    override fun toString(): String =
        "RichContentItemProductDTO(asInterface=$image, IPackageStatsObserver=$title, IPackageStatsObserver\$Stub=$body, onGetStatsCompleted=$cta)"

}
