/*
 * Holds one market's settings: flags, amounts and currency, country and language codes fixed when
 * built, beside StateFlow fields whose current value can change later, so readers should read
 * their value or collect them rather than cache it.
 */
package o

import kotlinx.coroutines.flow.StateFlow

/**
 * A copy made with copy() keeps the same StateFlow instances, so it sees the same later changes as
 * the original.
 */
data class MarketConfiguration(
    val supportsMobileOrderAndPay: Boolean,
    val supportsMobileOrderAndPayOnboarding: Boolean,
    val supportsFavoriteProducts: Boolean,
    val supportsAutoReload: Boolean,
    val supportsFavoriteStores: StateFlow<Boolean>,
    val supportsSettingsDoubleOptIn: Boolean,
    val supportsSignUpDoubleOptIn: Boolean,
    val supportsSignUpEmailWarning: Boolean,
    val starsInOrderJourney: StateFlow<Boolean>,
    val supportsWebBasedPaymentMethods: Boolean,
    val supportsRewardsInBasket: Boolean,
    val supportsSslPinning: Boolean,
    val usesMiles: Boolean,
    val showReturnableCupSettings: Boolean,
    val clearBasketEnabled: StateFlow<Boolean>,
    val maxCardBalance: Double,
    val currencyCode: String,
    val freeRewardPrice: Int,
    val supportedLanguageCodes: List<String>,
    val countryCode: String,
    val transactionHistoryMaintenance: StateFlow<Boolean>,
    val reloadAmounts: StateFlow<List<Double>>,
    val autoReloadAmounts: StateFlow<List<Double>>,
    val autoReloadThresholdAmounts: StateFlow<List<Double>>,
)
