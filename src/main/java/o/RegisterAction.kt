/*
 * Declares four factory-kind bindings: one result contract under ActivityResultContract, and three
 * view models keyed by their own classes with no qualifier. Each is wrapped in
 * StatsSessionWrapper, registered, and then handed with the registry to
 * CrashlyticsReportJsonTransform.
 */
package o

import androidx.activity.result.contract.ActivityResultContract
import o.InstanceKind.Factory

internal object RegisterAction : (Registry) -> Unit {
  // Registers the payment methods contract and the three view model factories,
  // each as a factory definition under the root qualifier.
  override fun invoke(registry: Registry) {
    val registry1 = registry
    // Bound to the general ActivityResultContract type, so a lookup must name paymentMethods to
    // select this entry.
    val factory1 = StatsSessionWrapper(
      StaticSessionData.AppData(
        EventLog.sharedLog.create(),
        ActivityResultContract::class,
        Qualifiers.named("paymentMethods"),
        ContractFactory,
        Factory,
        emptyList()
      )
    )
    registry1.register(factory1)
    CrashlyticsReportJsonTransform(registry1, factory1)
    // The three view model entries pass null as qualifier, so each is found by its class alone.
    val factory2 = StatsSessionWrapper(
      StaticSessionData.AppData(
        EventLog.sharedLog.create(),
        PaymentViewModel::class,
        null,
        ResultCallback,
        Factory,
        emptyList()
      )
    )
    registry1.register(factory2)
    CrashlyticsReportJsonTransform(registry1, factory2)
    val factory3 = StatsSessionWrapper(
      StaticSessionData.AppData(
        EventLog.sharedLog.create(),
        PaymentFlowViewModel::class,
        null,
        ReceiptResultMapper,
        Factory,
        emptyList()
      )
    )
    registry1.register(factory3)
    CrashlyticsReportJsonTransform(registry1, factory3)
    // HostedPaymentViewModel resolves through PurchaseResultMapper, which reads the secondary
    // device qualifier.
    val factory4 = StatsSessionWrapper(
      StaticSessionData.AppData(
        EventLog.sharedLog.create(),
        HostedPaymentViewModel::class,
        null,
        PurchaseResultMapper,
        Factory,
        emptyList()
      )
    )
    registry1.register(factory4)
    CrashlyticsReportJsonTransform(registry1, factory4)
  }
}
