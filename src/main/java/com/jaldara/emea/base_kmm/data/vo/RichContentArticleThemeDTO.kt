/*
 * Holds an article theme's optional header and pill as serializable data, and converts both into
 * the domain theme.
 */
package com.jaldara.emea.base_kmm.data.vo

import com.jaldara.emea.base_kmm.data.domain.RichContentArticleTheme
import kotlinx.serialization.Serializable

@Serializable
data class RichContentArticleThemeDTO(
    val header: RichContentArticleThemeHeaderDTO? = null,
    val pill: RichContentArticleThemePillDTO? = null,
) {
    /**
     * A missing header or pill stays null in the domain theme, and only present parts are
     * converted.
     */
    fun toDomain() =
        RichContentArticleTheme(header?.toDomain(), pill?.toDomain())

    override fun toString(): String =
        "RichContentArticleThemeDTO(onGetStatsCompleted=" + header + ", b006300630063c0063c=" + pill + ")"
}
