/*
 * Gives callers card data and SVC support state, both gated by the SVCSupport feature flag.
 * refreshCard loads a card into a state flow only when the flag is on, and getCards emits the
 * non-null values through toMapFragment. checkSvcSupport reads the same flag inside a
 * progress-tracked launch and hands the result to a callback on the main dispatcher.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class SvcCardController(
    schedulers: Schedulers,
    private val svcRepository: SvcRepository,
    featureSettings: FeatureSettings,
    featureFlagChecker: ILocationSourceDelegate,
) : StreetViewPanoramaLink(schedulers, featureSettings, featureFlagChecker) {

    /**
     * Starts as null, so getCards emits nothing until the first load; a loaded card equal to the
     * current one is not emitted again.
     */
    private val cardFlow = MutableStateFlow<Card?>(null)
    fun getCards() = cardFlow.filterNotNull().toMapFragment()

    private val pagesSharedFlow = MutableStateFlow<Unit?>(null)
    fun getPages() = pagesSharedFlow.filterNotNull().toMapFragment()

    fun refreshCard(): Job = launchCollector {
        if (checkFlag(FeatureFlag.SVCSupport)) {
            cardFlow.value = svcRepository.loadCard(Unit)
        }
    }

    fun checkSvcSupport(showButton: (Boolean) -> Unit) {
        launchWithProgress {
            val svcSupported = checkFlag(FeatureFlag.SVCSupport)

            // The callback runs on the main dispatcher, so it can update UI directly.
            withContext(Dispatchers.Main) {
                showButton(svcSupported)
            }
        }
    }
}
