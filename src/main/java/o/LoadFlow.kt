/*
 * Builds the wallet screen's state stream for a collector. `invoke` creates one `WalletState`
 * holder that every helper block reads and replaces, so each emission carries the latest combined
 * state. It wires eight source flows and emits them through one `merge`: account, rewards and
 * preferences; location; nearest-store events; balance loading; cards, settings and widget
 * service; profile; stats events; and header with badge. After the merged stream completes, it
 * reads the first cards list and fetches the balance when there is exactly one card.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class LoadFlow(private val state: Wallet.State) : suspend FlowCollector<WalletState>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<WalletState>) {
        // Shared by every helper block, so updates from one source keep the fields written by the
        // others.
        val value = Ref.ObjectRef<WalletState>()
        value.element = WalletState()

        val cardListFlow =
            state.catchErrors(
                combine(
                    state.accountFlow.flowOn(Dispatchers.IO),
                    state.rewardsFlow.flowOn(Dispatchers.IO),
                    state.preferencesFlow.flowOn(Dispatchers.IO),
                    WalletStateCombiner(value, state)
                )
            ).flowOn(Dispatchers.IO)

        // Starts the inbox in its disabled form; `StateGuard` later swaps in the enabled form once
        // a non-default location arrives.
        value.element = value.element.copy(inbox = DisplayInterval.DisplayIntervalParams(false))
        // Written by `StateGuard` and read by `CardsLoader`, which lets the location and
        // nearest-store flows see each other's latest values.
        val currentUserLocation = Ref.ObjectRef<LatLngDTO>()
        val nearestStore = Ref.ObjectRef<NearbyStore>()

        // 定位
        val locationFlow =
            state.userLocationUseCase.execute(Unit).flatMapConcat(
                StateGuard(currentUserLocation, value, nearestStore)
            ).flowOn(Dispatchers.IO)

        // `flatMapConcat` handles store events one at a time, waiting for each inner flow to
        // finish before starting the next.
        val nearestStoreFlow =
            state.nearestStoreEvents.asFlow().flatMapConcat(
                CardsLoader(nearestStore, currentUserLocation, value)
            ).flowOn(Dispatchers.IO)

        val onLoadCardsFlow =
            flow(BalanceLoader(state, value)).flowOn(Dispatchers.IO)

        val catchErrorsFlow =
            state.catchErrors(
                combine(
                    state.cardsFlow.flowOn(Dispatchers.IO),
                    state.cardSettingsFlow.flowOn(Dispatchers.IO),
                    state.serviceFlow(ServiceType.SVC_WIDGET).flowOn(Dispatchers.Default),
                    CombineBlock(value, state)
                )
            ).flowOn(Dispatchers.IO)

        val markerFlow =
            MarkerFlow(state.profileUseCase.execute(Unit).flowOn(Dispatchers.IO), value)

        val statsFlow = StatsUpdateFlow(state.statsEvents.asFlow(), value, state)

        val headerFlow =
            state.headerUseCase.execute(Unit)
                .combine(state.badgeUseCase.execute(Unit), HeaderBlock(value))
                .flowOn(Dispatchers.IO)

        // `merge` interleaves all sources concurrently, and `emitAll` suspends until every one of
        // them completes, so the code below only runs after that.
        collector.emitAll(
            merge(
                cardListFlow,
                locationFlow,
                nearestStoreFlow,
                catchErrorsFlow,
                markerFlow,
                statsFlow,
                headerFlow,
                onLoadCardsFlow
            )
        )

        // 只有一张卡时读取其余额
        runCatching {
            // `firstOrNull` yields null if the cards flow completes without emitting.
            val cards = state.cardsFlow.firstOrNull()
            if (cards == null) {
                null
            } else if (cards.size != 1) {
                cards
            } else {
                val card = cards[0]
                val cardNumber = cards[0].cardNumber
                var balance: Double? = null
                // With no card number, balance stays null, so the copied card ends up with a null
                // balance.
                if (cardNumber != null) {
                    balance = state.balanceService.getBalance(cardNumber).balance
                }
                listOf(card.copy(balance = balance))
            }
        }
    }
}
