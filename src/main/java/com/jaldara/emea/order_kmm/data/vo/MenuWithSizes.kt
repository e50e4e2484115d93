/*
 * Pairs a menu entity list with size translations keyed by string.
 */
package com.jaldara.emea.order_kmm.data.vo

data class MenuWithSizes(
    val menu: List<MenuEntity>,

    // sizes translations
    val sizes: Map<String, SizeTranslationDTO>
)
