package o

import com.jaldara.emea.base_kmm.data.vo.PaginatedHistoryDTO

/** Pages of the card transaction history. */
interface HistoryApi {
    suspend fun fetchHistory(ifModifiedSince: String?, offset: Int, limit: Int): ApiResponse<PaginatedHistoryDTO>
}
