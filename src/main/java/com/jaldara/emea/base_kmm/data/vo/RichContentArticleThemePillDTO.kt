/*
 * Holds a theme pill read from JSON keys "bg" and "font" and turns it into the domain
 * RichContentArticleThemePill.
 */
package com.jaldara.emea.base_kmm.data.vo

import com.jaldara.emea.base_kmm.data.domain.RichContentArticleThemePill
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RichContentArticleThemePillDTO(
    @SerialName("bg") val background: String? = null,
    @SerialName("font") val font: String? = null,
) {
    /**
     * Passes both nullable values by position, background first, unchanged and unchecked, so a
     * missing key arrives as null.
     */
    fun toDomain(): RichContentArticleThemePill = RichContentArticleThemePill(
        this.background,
        this.font
    )
}
