/*
 * Builds the state for an account history screen: three flows are combined into one history state,
 * payment tokens are passed through, and account info is mapped to a status tier. Each account
 * value that reaches the status mapping first launches a stats refresh and then emits its tier.
 */
package o

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class AccountStatusViewModel(
    private val paymentsClient: PaymentTokenSource,
    private val tokenizationSpecification: StatsRefresher,
    private val statsSource: BooleanFlagStore,
    cameraUpdateFactory: AccountInfoSource,
    analyticsTracker: AnalyticsTracker,
    fragmentFactory: ScreenFactory,
    fragmentDispatcher: ScreenDispatcher
) : BaseViewModel(fragmentDispatcher, fragmentFactory) {
    /**
     * combine emits only after each of the three flows has produced at least one value, then
     * re-emits whenever any of them changes.
     */
    override val bindingDelegate: StateHolder<AccountHistoryState> = combine(
        statsFlow(),
        historyFlow(),
        statsSource.read()
    ) { isLoggedIn, historyState, isSubscribeExist ->
        AccountHistoryState(isLoggedIn, historyState, isSubscribeExist)
    }.toFragment()

    val paymentTokens: StateHolder<List<PaymentToken>> = paymentsClient.tokenFlow(Unit).toFragment()
    val statusFlow: StateHolder<AccountStatus> =
        StatusFlow(cameraUpdateFactory.accountFlow(Unit), this)
            .filterNotNull()
            .toFragment()

    init {
        analyticsTracker.track("page_account_history_seen")
    }

    /**
     * Only the exact strings "Green" and "Gold" select a tier; null, other casing or any other
     * value falls back to WELCOME, so "gold" yields WELCOME.
     */
    private fun statusFor(status: String?): AccountStatus = when (status) {
        "Green" -> AccountStatus.GREEN
        "Gold" -> AccountStatus.GOLD
        else -> AccountStatus.WELCOME
    }

    private fun launchStatsJob(): Job = launch {
        tokenizationSpecification.refresh(Unit)
    }

    /**
     * Each collection collects the source again through a fresh wrapping collector, so the mapping
     * and refresh run separately for every collector.
     */
    class StatusFlow(
        private val source: Flow<AccountInfo>,
        private val viewModel: AccountStatusViewModel
    ) : Flow<AccountStatus> {
        override suspend fun collect(collector: FlowCollector<AccountStatus>) {
            source.collect(AccountStyleCollector(collector, viewModel))
        }
    }

    class AccountStyleCollector(private val collector: FlowCollector<AccountStatus>,
                                private val viewModel: AccountStatusViewModel) : FlowCollector<AccountInfo> {
        override suspend fun emit(value: AccountInfo) {
            // The stats job is started for every value and is not awaited
            viewModel.launchStatsJob()
            val tokenStatus = value.statusName()
            val mapped = viewModel.statusFor(tokenStatus)
            collector.emit(mapped)
        }

    }
}
