/*
 * Holds an optional serialized header theme and maps it to the domain header type.
 */
package com.jaldara.emea.base_kmm.data.vo

import com.jaldara.emea.base_kmm.data.domain.RichContentArticleThemeHeader
import kotlinx.serialization.Serializable

@Serializable
data class RichContentArticleThemeHeaderDTO(
    val bg1: String? = null,
    val bg2: String? = null,
    val font: String? = null
) {
    /**
     * Passes all three fields through unchanged, so values missing from the input stay null.
     */
    fun toDomain() = RichContentArticleThemeHeader(bg1, bg2, font)
}
