/*
 * Builds payment tokens from paginated history fetched through HistoryService, and hands observing
 * and saving of tokens to PaymentTokenStore. loadTokens reads the stored server time from
 * TimestampStore and fetches the first page, then mergeAllPages chains the remaining pages into
 * one result. Each fetchPage writes the response's Date header back to TimestampStore, so the next
 * load's window starts from the newest server time seen.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.PaginatedHistoryDTO
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.history_kmm.data.vo.CardMinimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant

class DefaultPaymentInstrumentSource(private val repository: HistoryService, private val tokenStore: PaymentTokenStore, private val timestampStore: TimestampStore, private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)) : PaymentInstrumentSource {
    override fun observeTokens(): Flow<List<PaymentToken>> = tokenStore.observeTokens()

    override suspend fun saveTokens(tokens: List<PaymentToken>) {
        // Each token is converted with toHistoryEntity before the store receives the list.
        tokenStore.saveTokens(tokens.map { it.toHistoryEntity() })
    }

    override suspend fun loadTokens(): List<PaymentToken> {
        // History is requested from 90 days before the last stored server time.
        val settleTime = DateMath.minus(Instant.fromEpochMilliseconds(timestampStore.getTimestamp()), 90, DateTimeUnit.DAY).toString()
        // Any failure of the first request ends in an empty list, because getOrNull drops the
        // result whether recoverCatching rethrows or yields null.
        val firstPage = runCatching { fetchPage(0, settleTime) }
            .recoverCatching { failure ->
                if (failure is RepositoryException && failure.error.code != 304) throw failure
                null
            }
            .getOrNull()
            ?: return emptyList()

        val allPages = mergeAllPages(firstPage, settleTime)
        // The card comes from the item's card, with a missing id or nickname set to empty strings;
        // otherwise from cardRef with an empty nickname; otherwise it is null. Missing items give
        // an empty list.
        return allPages.items?.map { item ->
            val card = item.card?.let { CardMinimal(it.cardId ?: "", it.nickname ?: "") }
                ?: item.cardRef?.let { CardMinimal(it, "") }
            PaymentTokenFactory.create(item, card)
        } ?: emptyList()
    }

    suspend fun fetchPage(offset: Int, settleTime: String?): PaginatedHistoryDTO {
        // Pages hold 50 items, and settleTime and the offset pass straight to the repository. A
        // Date header that Instant.parse rejects leaves the stored time unchanged.
        val response = repository.fetchPage(settleTime, offset, 50)
        // The server's Date header is kept as the latest known server time.
        response.headers["Date"]?.let { headerDate ->
            runCatching { Instant.parse(headerDate) }
                .onSuccess { timestampStore.setTimeout(it.toEpochMilliseconds()) }
        }
        return response.body
    }

    // Appends further pages while the paging info says more are available; stops at the first failed request.
    private suspend fun mergeAllPages(dto: PaginatedHistoryDTO, settleTime: String?): PaginatedHistoryDTO {
        val paging = dto.paging ?: return dto
        if (!paging.hasMore) return dto
        val nextPage = runCatching {
            // The next offset is the current offset plus the limit, so offset 0 with limit 50
            // requests offset 50.
            fetchPage(paging.offset.toInt() + paging.limit.toInt(), settleTime)
        }.recoverCatching { failure ->
            if (failure is RepositoryException && failure.error.hasCode(304)) throw failure
            null
        }.getOrNull() ?: return dto

        // Items accumulate while paging comes from the newest page. Recursion stops when a page
        // lacks paging or reports no more, and a failed fetch returns the pages gathered so far.
        val merged = dto.copy(
            items = (dto.items ?: emptyList()) + (nextPage.items ?: emptyList()),
            paging = nextPage.paging
        )
        return mergeAllPages(merged, settleTime)
    }
}
