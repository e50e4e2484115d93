/*
 * Serializable paging metadata in which every count is nullable and defaults to 0, with helpers
 * that unbox the counts through NullSafeUnboxer.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable
import util.NullSafeUnboxer

@Serializable
data class PagingDTO(
    @JvmField val total: Int? = 0,
    val offset: Int? = 0,
    val limit: Int? = 0,
    @JvmField val returned: Int? = 0
) {
    val endIndex: Int
        get() = NullSafeUnboxer.unbox(returned) + NullSafeUnboxer.unbox(offset)

    /**
     * True while returned plus offset is below total; for example, offset 20 and returned 10 give
     * 30, which is less than 45, so another page exists.
     */
    fun hasMore(): Boolean {
        return NullSafeUnboxer.unbox(returned) + NullSafeUnboxer.unbox(offset) < NullSafeUnboxer.unbox(total)
    }
}
