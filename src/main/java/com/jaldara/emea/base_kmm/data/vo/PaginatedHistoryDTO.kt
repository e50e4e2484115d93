/*
 * Serializable holder for one page of history items and its paging data.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input may omit either key.
 */
@Serializable
data class PaginatedHistoryDTO(
  val historyItems: List<HistoryItemDTO>? = null,
  val paging: PagingDTO? = null,
)
