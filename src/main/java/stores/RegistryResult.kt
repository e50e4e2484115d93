/*
 * Loads store filters and pairs them with store code lists, applies chosen filter codes, and
 * exposes loading and error state. collectFilters writes into storeFiltersState, which drives both
 * storeFilters and namesAndFilters, so filters stay empty until it succeeds. applyFilterCodes
 * hands codes to the loader and logs them.
 */
package stores

import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import com.jaldara.emea.base_kmm.utils.errors.AlertException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import o.StoreFilterLoader
import o.StoreIdListLoader
import o.StoreListFlowProvider

class RegistryResult(
    private val storeFilterLoader: StoreFilterLoader,
    private val storeIdListLoader: StoreIdListLoader,
    private val storeListFlowProvider: StoreListFlowProvider,
    settings: StoreDataProvider,
    settingsFlow: StoreAccountDataProvider
) : BaseViewModel(settings, settingsFlow) {

    /**
     * Each change in either the loading or the error flow emits a fresh ViewState holding the
     * latest value of both.
     */
    private val combined =
        combine(
            loadingFlow(),
            errorFlow()
        ) { isLoading, error ->
            ViewState(isLoading, error)
        }.catchErrors()

    /**
     * A StateFlow skips a value equal to the current one, so reloading identical filters does not
     * restart the store list flow.
     */
    private val storeFiltersState = MutableStateFlow<List<StoreFilter>>(emptyList())

    // Pairs every emitted store code list with the current filters; an empty list is used
    // when the store list flow can't be created.
    private val filterState: CommonFlow<Pair<List<String>, List<StoreFilter>>> =
        storeFiltersState.transformLatest { filters ->
            val storeCodes = runCatching { storeListFlowProvider.execute(Unit) }
                .getOrElse { flowOf(emptyList()) }
            // transformLatest cancels this collection when new filters arrive, so pairs never
            // carry stale filters.
            emitAll(storeCodes.map { it to filters })
        }.flowOn(Dispatchers.Default).catchErrors()

    override fun viewState(): CommonFlow<ViewState> = combined

    /**
     * Any failure while loading is passed on as an AlertException carrying the original message.
     */
    fun collectFilters(): Job = launchWithProgress(mapError = { throwable ->
        AlertException(throwable.message)
    }) {
        val filters = storeFilterLoader.loadFilters(Unit)
        storeFiltersState.value = filters
    }

    val namesAndFilters: CommonFlow<Pair<List<String>, List<StoreFilter>>>
        get() = filterState

    val storeFilters: CommonFlow<List<StoreFilter>>
        get() = storeFiltersState.catchErrors()

    fun applyFilterCodes(filterCodes: List<String>): Job = launchWithProgress {
        // The tracking event is logged only after this call returns; if it throws, nothing is
        // logged.
        storeIdListLoader.onRender(filterCodes)
        // The codes are sent as one string, so listOf("A", "B") becomes "[A, B]".
        storeDataProvider.logEvent(
            TrackingEvent.Stores.FiltersApplied,
            listOf(TrackingParam.FILTER_CODES.param to filterCodes.toString())
        )
    }
}
