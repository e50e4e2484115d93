package app

import android.content.Context

import com.jaldara.emea.base_kmm.data.vo.Card

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine

import o.BottomSheetBehavior
import o.ILocationSourceDelegate
import o.IStreetViewPanoramaFragmentDelegate
import o.MapFragment
import o.StreetViewPanoramaCamera

class BalanceTransferViewModel(
    private val context: Context,
    private val boundsProvider: CardBalanceLimits,
    private val cameraProvider: StreetViewPanoramaCamera,
    private val stateProvider: GetCardsUseCase,
    config: ViewModelConfig,
    settings: ILocationSourceDelegate,
) : BaseViewModel(config, settings) {

    private val stateFlow = MutableStateFlow<BalanceTransferState?>(null)
    private val cards = mutableListOf<Card>()
    private lateinit var anchorCard: Card
    private var selectedCard: Card? = null
    private var inRange: Boolean? = null
    private var remaining: Double = 0.0

    /**
     * Observers see nothing until the first loaded state replaces null.
     */
    val resultFlow: MapFragment<BalanceTransferState> = stateFlow.filterNotNull().asState()

    private val compassState: MapFragment<BaseUiState> = combine(
        loadingFlow(),
        errorFlow()
    ) { isLoading, error ->

        BaseUiState(isLoading, error)

    }.asState()

    override val baseUiState: MapFragment<BaseUiState>
        get() = compassState

    fun selectCard(cardId: String) {
        launchTask {
            val cards = stateProvider.execute(Unit).first()
            // cardId must be among the loaded cards, or the non-null assertion throws.
            anchorCard = cards.firstOrNull {
                it.cardId == cardId
            }!!
            this@BalanceTransferViewModel.cards.addAll(cards.filter { otherCard ->
                otherCard.cardId != cardId
            })
            // Selection starts at the first other card, matching selectedIndex 0.
            selectedCard = this@BalanceTransferViewModel.cards.firstOrNull()
            // Needs at least one other card; first() throws on an empty list.
            val summary = buildInfoWindow(anchorCard, this@BalanceTransferViewModel.cards.first())
            stateFlow.value = BalanceTransferState.Content(
                SourceCardMapper(context).map(anchorCard),
                TargetCardsState(
                    TargetCardsMapper(context).map(this@BalanceTransferViewModel.cards),
                    this@BalanceTransferViewModel.cards.firstOrNull()?.number,
                    0
                ),
                summary
            )
        }
    }

    fun selectCardAt(index: Int) {
        selectedCard = cards[index]
        val current = stateFlow.value as? BalanceTransferState.Content

        // Before the first Content state only selectedCard changes.
        letNotNull(current, selectedCard) { state, target ->
            stateFlow.value = state.copy(
                targetCards = state.targetCards.copy(selectedIndex = index),
                summary = buildInfoWindow(anchorCard, target)
            )
        }
    }

    /**
     * Works out how much can move from [firstCard] to [secondOfferCashbackState]
     * without going over the card balance limit.
     */
    private fun buildInfoWindow(
        firstCard: Card,
        secondOfferCashbackState: Card
    ): TransferSummary {
        val firstAmount = firstCard.balance
        val secondAmount = secondOfferCashbackState.balance
        // Headroom on the target before it reaches maxCardBalance. Zero or less means nothing can
        // move: inRange becomes null and remaining 0.
        val possibleBonusCashback = (boundsProvider.maxCardBalance() - IStreetViewPanoramaFragmentDelegate.b006300630063c0063c(secondAmount))
        if (possibleBonusCashback > 0.0) {
            // Example, with converted amounts: limit 100, target 70, source 50 gives headroom 30,
            // so 50 - 30 = 20 > 0 and remaining is 30 with inRange true. A source of 20 gives -10,
            // so remaining is 20 with inRange false.
            val remainingTopUpValue = IStreetViewPanoramaFragmentDelegate.b006300630063c0063c(firstAmount) - possibleBonusCashback
            if (remainingTopUpValue > 0.0) {
                inRange = true
                remaining = possibleBonusCashback
            } else {
                inRange = false
                remaining = IStreetViewPanoramaFragmentDelegate.b006300630063c0063c(firstAmount)
            }
        } else {
            inRange = null
            remaining = 0.0
        }

        val formattedRemainingAmount = BottomSheetBehavior.b006300630063c0063c(context, remaining)
        // Both null (no headroom) and false report not enough.
        val isEnoughCashback = inRange == true
        return TransferSummary(formattedRemainingAmount, isEnoughCashback)
    }

    fun resetSelection(force: Boolean): Job = launchWithLoading(
        showLoading = force,
        onError = { throwable ->
            stateFlow.value = BalanceTransferState.Failed
            throwable
        }
    ) {
        // Runs only with a selected target and non-null inRange. With no headroom nothing is sent
        // and no Success is emitted.
        letNotNullSuspending(selectedCard, inRange) { card, isPartial ->
            cameraProvider.`IPackageStatsObserver$Stub`(
                StreetViewPanoramaCamera.b006300630063c0063c(anchorCard, card, remaining, isPartial)
            )
            stateFlow.value = BalanceTransferState.Success(isPartial, remaining, card.nickname ?: "")
        }
    }
}
