package app

/**
 * The ReloadState for the Auto Reload Feature.
 *
 * @param paymentMethodsState The state of the payment methods.
 * @param cardsState The state of the cards.
 * @param autoReloadState The state of the Auto Reload feature.
 * @param isEnabled Whether auto reload is enabled.
 */
public data class ReloadState(
    public val paymentMethodsState: PaymentMethodsState,
    public val cardsState: CardsState,
    public val autoReloadState: AutoReloadState,
    public val isEnabled: Boolean,
)
