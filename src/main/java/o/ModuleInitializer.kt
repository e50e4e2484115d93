/*
 * Registers seven definitions in a ModuleRegistry, all under Scopes.rootQualifier(): a Realm,
 * EmailRequired, ShippingRequirements, two builders, PaymentsClient and a provider of ReadyToPay.
 * Each definition is wrapped in a SingletonInstanceFactory or a NewInstanceFactory to match its
 * DefinitionKind. It is then saved with saveFactory and passed, together with the module, to
 * CrashlyticsReportJsonTransform. Only the Realm and ShippingRequirements are Singleton kinds.
 */
package o

import io.realm.kotlin.Realm

internal class ModuleInitializer : (ModuleRegistry) -> Unit {

  override fun invoke(module: ModuleRegistry) {
    register(module)
  }

  fun register(module: ModuleRegistry) {
    // Only the Realm and the ReadyToPay provider carry a qualifier. DataRequestBuilderFactory
    // resolves the Realm with this same Qualifiers.realm().
    val qualifier = Qualifiers.realm()
    val definition = `StaticSessionData$AppData`<Realm>(
        Scopes.rootQualifier(), Realm::class, qualifier, RealmFactory(), DefinitionKind.Singleton, emptyList()
    )
    val instance = SingletonInstanceFactory(definition)
    module.saveFactory(instance)
    // Singletons are also prepared for eager creation when the module is created at start
    if (module.isCreatedAtStart()) {
      module.addEagerInstance(instance)
    }
    CrashlyticsReportJsonTransform(module, instance)
    // Factory kinds use NewInstanceFactory and skip the created-at-start check.
    // ShippingRequirementsFactory resolves this definition when it builds its singleton.
    val definition_1 = `StaticSessionData$AppData`<EmailRequired>(
        Scopes.rootQualifier(), EmailRequired::class, null, EmailRequiredFactory(), DefinitionKind.Factory, emptyList()
    )
    val instance_1 = NewInstanceFactory(definition_1)
    module.saveFactory(instance_1)
    CrashlyticsReportJsonTransform(module, instance_1)
    val definition_2 = `StaticSessionData$AppData`<ShippingRequirements>(
        Scopes.rootQualifier(), ShippingRequirements::class, null, ShippingRequirementsFactory(),
        DefinitionKind.Singleton, emptyList()
    )
    val instance_2 = SingletonInstanceFactory(definition_2)
    module.saveFactory(instance_2)
    if (module.isCreatedAtStart()) {
      module.addEagerInstance(instance_2)
    }
    CrashlyticsReportJsonTransform(module, instance_2)
    val definition_3 = `StaticSessionData$AppData`<`PaymentDataRequest$Builder`>(
        Scopes.rootQualifier(), `PaymentDataRequest$Builder`::class, null, DataRequestBuilderFactory(),
        DefinitionKind.Factory, emptyList()
    )
    val instance_3 = NewInstanceFactory(definition_3)
    module.saveFactory(instance_3)
    CrashlyticsReportJsonTransform(module, instance_3)
    val definition_4 = `StaticSessionData$AppData`<`PaymentMethodTokenizationParameters$Builder`>(
        Scopes.rootQualifier(), `PaymentMethodTokenizationParameters$Builder`::class, null, TokenizationBuilderFactory(),
        DefinitionKind.Factory, emptyList()
    )
    val instance_4 = NewInstanceFactory(definition_4)
    module.saveFactory(instance_4)
    CrashlyticsReportJsonTransform(module, instance_4)
    val definition_5 = `StaticSessionData$AppData`<PaymentsClient>(
        Scopes.rootQualifier(), PaymentsClient::class, null, PaymentsClientFactory(), DefinitionKind.Factory, emptyList()
    )
    val instance_5 = NewInstanceFactory(definition_5)
    module.saveFactory(instance_5)
    // Only the PaymentsClient registration has its result passed on, to applyOptions with null.
    applyOptions(CrashlyticsReportJsonTransform(module, instance_5), null)
    val qualifier_6 = Qualifiers.readyToPayProvider()
    // This is keyed by Function0 plus qualifier_6, not by ReadyToPay, so consumers must resolve
    // the function type with that qualifier.
    val definition_6 = `StaticSessionData$AppData`<() -> ReadyToPay>(
        Scopes.rootQualifier(), Function0::class, qualifier_6, ReadyToPayProvider(), DefinitionKind.Factory, emptyList()
    )
    val instance_6 = NewInstanceFactory(definition_6)
    module.saveFactory(instance_6)
    CrashlyticsReportJsonTransform(module, instance_6)
  }
}
