/*
 * One page of receipts with optional paging info; absent fields default to empty or null.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.PagingDTO
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptsPaginatedDTO(
    val orderHistoryItems: List<ReceiptDTO> = listOf(),
    val paging: PagingDTO? = null,
)
