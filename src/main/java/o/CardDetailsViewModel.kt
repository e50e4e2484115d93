package o

import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class CardDetailsViewModel(
    savedStateHandle: StateHandle,
    private val spanCalculator: SpanCalculator,
    private val styleBuilder: StyleBuilder,
    private val nicknameUpdater: NicknameUpdater,
    private val locationSource: LocationSource,
    private val spriteStyleBuilder: CardSource,
    private val configuration: FeatureConfiguration,
    useDynamicColor: ColorSettings,
    userId: UserIdProvider
) : BaseViewModel(savedStateHandle, useDynamicColor, userId) {
    private val refreshFlow = MutableStateFlow<Unit?>(null)
    val refreshSignal: CommonFlow<Unit> = refreshFlow.filterNotNull().asCommonFlow()

    private val cardIdFlow = MutableStateFlow<String?>(null)
    /**
     * transformLatest cancels the query for an earlier id once a new id arrives. The value stays
     * null until something collects and the query emits, so every reader below returns early on
     * null.
     */
    private val cardFlow: StateFlow<Card?> = cardIdFlow.filterNotNull()
        .transformLatest { id -> emitAll(spriteStyleBuilder.query(id)) }
        .flowOn(Dispatchers.Default)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    val cardStream: CommonFlow<Card?> = cardFlow.asCommonFlow()
    private val sourcesFlow = MutableStateFlow<List<CardSection>>(emptyList())
    val sourcesStream: CommonFlow<List<CardSection>> = sourcesFlow.filterNotNull().asCommonFlow()
    private val styleFlow = MutableStateFlow<CardStyle?>(null)
    val styleStream: CommonFlow<CardStyle> = styleFlow.filterNotNull().asCommonFlow()




    fun onCardChanged(card: Card, newUserStatus: Boolean) {
        // Sections are built from the passed card at once, without waiting for the query on its
        // id.
        buildSources(card, newUserStatus)

        // the card id may be null; it is passed on as it is
        cardIdFlow.value = card.cardId
    }

    /**
     * Picks the style for the current card, if there is one.
     */
    fun updateStyle() {
        val card = cardFlow.value ?: return
        // Missing isActive counts as false and missing balance as 0, so only an active card with a
        // positive balance, e.g. 0.01, is Highlighted.
        styleFlow.value = when {
            card.isActive.orFalse() -> {
                if (card.balance.orZero() > 0.0) {
                    CardStyle.Highlighted
                } else {
                    CardStyle.Regular
                }
            }
            else -> CardStyle.Regular
        }
    }

    /**
     * Runs the span calculator on the current card, then signals a refresh.
     */
    fun launchSpanRefresh() = launchRequest {
        val card = cardFlow.value ?: return@launchRequest
        spanCalculator.execute(card)
        refreshFlow.value = Unit
    }

    /**
     * Runs the style builder on the current card, then signals a refresh.
     */
    fun launchStyleUpdate() = launchRequest {
        val card = cardFlow.value ?: return@launchRequest
        styleBuilder.execute(card)
        refreshFlow.value = Unit
    }

    /**
     * Sends a new nickname for the current card; failures are swallowed.
     * @param nickname the new nickname, ignored when empty or unchanged
     * @return Job task
     */
    fun updateNickname(nickname: String) = GlobalScope.launch {
        runCatching {
            val card = cardFlow.value ?: return@runCatching null
            if (nickname.isNotEmpty()) {
                if (nickname != card.nickname) {
                    // A null cardId is sent as an empty string.
                    nicknameUpdater.execute(
                        NicknameUpdater.Params(
                            card.cardId.orEmpty(),
                            nickname
                        )
                    )
                }
            }
            Unit
        }
    }

    fun syncNickname() {
        val card = cardFlow.value ?: return
        card.cardId?.let { loadCard(it) }
    }

    /**
     * Progress is shown only when the scan does not close on its own.
     */
    fun launchLocationRequest(autoCloseOnScan: Boolean) = launchWithProgress(showProgress = !autoCloseOnScan) {
        locationSource.execute(Unit)
    }

    /**
     * Rebuilds the list of sections shown for the card.
     */
    private fun buildSources(card: Card, isNewUser: Boolean) {
        // Order is fixed: feature section, source section, optional PhysicalCard, user section,
        // Footer, giving four or five entries.
        val sources = mutableListOf<CardSection>()
        val extra = when {
            configuration.isEnabled() -> CardSection.FeatureEnabled
            else -> CardSection.FeatureDisabled
        }
        sources.add(extra)
        val mbw = when {
            // Null isDigital counts as not digital here, so such a card gets CachedSource unless
            // it is active with a positive balance.
            card.isDigital.orFalse() || (card.isActive.orFalse() && card.balance.orZero() > 0.0) -> CardSection.EmptySource
            else -> CardSection.CachedSource
        }
        sources.add(mbw)
        // Compared with false directly, so a null isDigital adds no PhysicalCard section.
        if (card.isDigital == false) {
            sources.add(CardSection.PhysicalCard)
        }

        val rtr = when {
            isNewUser -> CardSection.NewUser
            else -> CardSection.ExistingUser
        }
        sources.add(rtr)
        sources.add(CardSection.Footer)
        sourcesFlow.value = sources
    }


}
