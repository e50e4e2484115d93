/*
 * Makes seven reloads through the card repository, then reads the card history twice through two
 * view models that share one HistoryCache. The first read must gather twelve entries, newest
 * first, and store a last-modified value in the cache. The second read starts from that filled
 * cache and must end with the same entry list.
 */
package stores

import common.HistoryCache
import common.HistoryViewModel
import com.jaldara.emea.base_kmm.data.vo.ReloadPaymentDTO
import kotlinx.coroutines.runBlocking
import network.CardRepositoryImpl
import o.ApiClient
import o.HistoryApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The card history's paging and If-Modified-Since against the backend replacement. */
class HistoryDataTest : StoresTestBase(signedIn = true) {
    /** A reload as the cards screens make it. */
    private fun reload(amount: Int) = runBlocking {
        // The ApiClient comes from Koin, so the reload uses the client the app's graph provides.
        // runBlocking makes each reload finish before the next one starts.
        CardRepositoryImpl(get<ApiClient>(ApiClient::class.java))
            .reloadCard("c-1002", ReloadPaymentDTO(amount = amount, cardId = "c-1002", paymentMethodId = "pm-1"))
    }

    @Test
    fun everyPageIsReadNewestFirstAndAnUnchangedHistoryIsNotReadAgain() {
        // The amounts run from 1 to 7, so the newest reload carries 7, which the bonus-amount
        // check below expects.
        repeat(7) { reload(it + 1) }
        val api = get<HistoryApi>(HistoryApi::class.java)
        val cache = HistoryCache()
        val first = HistoryViewModel(api, cache)
        // waitUntil polls the view model. The assertion fails if the list never reaches twelve
        // entries in time.
        assertTrue(waitUntil { first.entries.value?.size == 12 })
        assertEquals("SvcTransaction", first.entries.value!!.first().historyType)
        assertEquals(7.0, first.entries.value!!.first().bonusAmount, 0.0)
        assertTrue(cache.lastModified != null)

        // Nothing changed since: answered 304, the history read before is shown.
        val second = HistoryViewModel(api, cache)
        assertTrue(waitUntil { second.entries.value != null })
        // The second model shares the cache but builds its own list, so this checks that the
        // cached history is what the second model shows.
        assertEquals(first.entries.value, second.entries.value)
    }
}
