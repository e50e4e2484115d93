/*
 * Assembles a ReloadConfig from Tweaks, string resources and a few fixed values. Seven fields are
 * MutableStateFlows: they are seeded here, then handed both to the returned config and to a
 * ReloadConfigCollector launched in the background, so later config updates reach holders of the
 * config. The remaining Boolean flags, numbers and strings are computed once per build call and
 * stay fixed. Each call creates its own coroutine scope and its own collector.
 */
package o

import com.jaldara.uk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object ReloadConfigBuilder : Function2<Scope, ParseEvent, ReloadConfig> {
  fun build(os: Scope, e: ParseEvent): ReloadConfig {
      // A new scope on Dispatchers.Default is made per call; SupervisorJob keeps a failing child
      // from cancelling the scope's other children.
      val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
      val context = ContextAccess.contextOf(os)
      val tweaks = os.get<Tweaks>(Tweaks::class, null, null)
      // Every flow is given a starting value before the collector is launched, so the config
      // returned below already holds usable values before any config arrives.
      val starsInOrderJourney : MutableStateFlow<Boolean> = MutableStateFlow(FlowDefaults.initialValue(tweaks.persistent))
      val transactionHistoryMaintenance : MutableStateFlow<Boolean> = MutableStateFlow(FlowDefaults.initialValue(tweaks.transactionHistoryMaintenance))
      val supportsFavoriteStores : MutableStateFlow<Boolean> = MutableStateFlow(FlowDefaults.initialValue(tweaks.supportsFavoriteStores))
      val clearBasketEnabled : MutableStateFlow<Boolean> = MutableStateFlow(FlowDefaults.initialValue(tweaks.clearBasketEnabled))
      // The three amount lists are parsed from string resources by AmountParser; the collector may
      // later replace them.
      val reloadAmounts : MutableStateFlow<List<Double>> = MutableStateFlow(AmountParser.parseAmounts(context.getString(R.string.reloadAmounts)))
      val autoReloadAmounts : MutableStateFlow<List<Double>> = MutableStateFlow(AmountParser.parseAmounts(context.getString(R.string.autoreloadAmounts)))
      val autoReloadThresholdAmounts : MutableStateFlow<List<Double>> = MutableStateFlow(AmountParser.parseAmounts(context.getString(R.string.autoreloadThresholds)))
      // Keeps the flows above updated from the latest non-null config
      scope.launch {
        // The same flow instances go into the returned ReloadConfig, which is why values the
        // collector writes are visible through that config.
        ReloadConfigCollector(os, starsInOrderJourney, tweaks,
                transactionHistoryMaintenance, supportsFavoriteStores, clearBasketEnabled,
                reloadAmounts, autoReloadAmounts, autoReloadThresholdAmounts
        )
      }
      // Each flag comes from ReloadConfigs.selectSecond with its tweak and a fixed Boolean: true
      // for most flags, false for onboarding, Google Pay, forced FX payment and order-for-me.
      // These are read once and are not updated afterwards.
      val supportsMobileOrderAndPay: Boolean = ReloadConfigs.selectSecond(tweaks.supportsMobileOrderAndPay, true)
      val supportsPayOnboarding: Boolean = ReloadConfigs.selectSecond(tweaks.supportsPayOnboarding, true)
      val supportsAutoReload: Boolean = ReloadConfigs.selectSecond(tweaks.supportsAutoReload, true)
      val supportsSignUpEmailWarning: Boolean = ReloadConfigs.selectSecond(tweaks.supportsSignUpEmailWarning, true)
      val supportsAutoReloadPayment: Boolean = ReloadConfigs.selectSecond(tweaks.supportsAutoReloadPayment, true)
      val supportsOnboarding: Boolean = ReloadConfigs.selectSecond(tweaks.supportsOnboarding, false)
      val supportsGooglePay: Boolean = ReloadConfigs.selectSecond(tweaks.supportsGooglePay, false)
      val shouldForceFxPayment: Boolean = ReloadConfigs.selectSecond(tweaks.shouldForceFxPayment, false)
      val supportsOrderForMe: Boolean = ReloadConfigs.selectSecond(tweaks.supportsOrderForMe, false)
      val supportsGiftBalanceMerge: Boolean = ReloadConfigs.selectSecond(tweaks.supportsGiftBalanceMerge, true)
      val supportsAddressPersistence: Boolean = ReloadConfigs.selectSecond(tweaks.supportsAddressPersistence, true)
      val maxCardBalance = context.getString(R.string.maxCardBalance).toDouble()
      val currencyCode = context.getString(R.string.currencyCode)
      // The !! turns a non-integer resource into a NullPointerException, so the build fails rather
      // than producing a null price.
      val freeDrinkPrice = context.getString(R.string.Rewards_FreeDrink_Price).toIntOrNull()!!
      // The spread copies the LanguageCodes array into a new list.
      val supportedLocales = listOf(*LanguageCodes.codes)
      // Arguments are positional, so their order must match the ReloadConfig constructor; it
      // includes the fixed true and the literal "GB".
      return ReloadConfig(
              supportsAutoReload,
              supportsSignUpEmailWarning,
              supportsPayOnboarding,
              supportsMobileOrderAndPay,
              supportsFavoriteStores,
              supportsAutoReloadPayment,
              supportsOnboarding,
              supportsGooglePay,
              starsInOrderJourney,
              supportsOrderForMe,
              true,
              supportsGiftBalanceMerge,
              supportsAddressPersistence,
              shouldForceFxPayment,
              clearBasketEnabled,
              maxCardBalance,
              currencyCode,
              freeDrinkPrice,
              supportedLocales,
              "GB",
              transactionHistoryMaintenance,
              reloadAmounts,
              autoReloadAmounts,
              autoReloadThresholdAmounts
      )
  }
  /**
   * Lets the object be used directly as the two-argument function.
   */
  override fun invoke(p1: Scope, p2: ParseEvent): ReloadConfig {
      return build(p1, p2)
  }
}
