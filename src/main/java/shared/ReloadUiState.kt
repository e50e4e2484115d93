package shared

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.Card

/** What the reload sheet shows: the chosen amount, whether it may be reloaded, the banner, the payment methods and the cards. */
data class ReloadUiState(
    val amount: String?,
    val canReload: Boolean,
    val banner: ReloadBanner,
    val paymentMethods: PaymentOptions,
    val cards: CardOptions,
)

sealed class ReloadBanner {
    data class Counter(val current: Int, val limit: Int) : ReloadBanner()
    object Info : ReloadBanner()
    object Hidden : ReloadBanner()
}

sealed class PaymentOptions {
    data class Available(val methods: List<PaymentMethodModel>, val selectedIndex: Int) : PaymentOptions()
    object None : PaymentOptions()
}

data class CardOptions(val cards: List<Card>, val selectedIndex: Int)
