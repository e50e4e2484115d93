/*
 * Declares six definitions in one module, all in the root scope, with the Factory lifetime and no
 * extra bound types. Each pairs a key class with a provider object from this package:
 * PlacesClient, PaymentCardRecognition, StoreCollectionResult, ViewModelResult, RegistryResult and
 * ActivityResultContract. ModuleRegistrar is handed to ModuleFactory.createModule as the module
 * declaration.
 */
package o

import androidx.activity.result.contract.ActivityResultContract
import com.google.android.libraries.places.api.net.PlacesClient

internal object ModuleRegistrar : Function1<ModuleDsl, Unit> {
    override fun invoke(module: ModuleDsl) = module.registerAll()

    // Each block indexes a factory definition in the module and wraps it in a handle
    fun ModuleDsl.registerAll(): Unit {
        // Every block follows one order: build the FactoryProvider, register it with the module,
        // then wrap that same instance in a DefinitionHandle bound to this module.
        val placesClientFactory = FactoryProvider(BeanDefinition(
            scopeRegistry = ScopeRegistry.rootScope(),
            primaryKey = PlacesClient::class,
            secondaryKey = null,
            secondaryTypes = emptyList(),
            kind = ServiceLifetime.Factory,
            definition = PlacesClientProvider
        ))
        registerProvider(placesClientFactory)
        DefinitionHandle(this, placesClientFactory)

        // PendingIntentFactory builds this object by resolving PlacesClient from the scope, which
        // is the key of the first definition above.
        val recognitionFactory = FactoryProvider(BeanDefinition(
            scopeRegistry = ScopeRegistry.rootScope(),
            primaryKey = PaymentCardRecognition::class,
            secondaryKey = null,
            secondaryTypes = emptyList(),
            kind = ServiceLifetime.Factory,
            definition = PendingIntentFactory
        ))
        registerProvider(recognitionFactory)
        DefinitionHandle(this, recognitionFactory)

        val storeCollectionFactory = FactoryProvider(BeanDefinition(
            scopeRegistry = ScopeRegistry.rootScope(),
            primaryKey = StoreCollectionResult::class,
            secondaryKey = null,
            secondaryTypes = emptyList(),
            kind = ServiceLifetime.Factory,
            definition = ResultProviderLambda
        ))
        registerProvider(storeCollectionFactory)
        DefinitionHandle(this, storeCollectionFactory)

        val viewModelFactory = FactoryProvider(BeanDefinition(
            scopeRegistry = ScopeRegistry.rootScope(),
            primaryKey = ViewModelResult::class,
            secondaryKey = null,
            secondaryTypes = emptyList(),
            kind = ServiceLifetime.Factory,
            definition = ViewModelStoreLambda
        ))
        registerProvider(viewModelFactory)
        DefinitionHandle(this, viewModelFactory)

        val registryFactory = FactoryProvider(BeanDefinition(
            scopeRegistry = ScopeRegistry.rootScope(),
            primaryKey = RegistryResult::class,
            secondaryKey = null,
            secondaryTypes = emptyList(),
            kind = ServiceLifetime.Factory,
            definition = RegistryResultLambda
        ))
        registerProvider(registryFactory)
        DefinitionHandle(this, registryFactory)

        // Unlike the five definitions above, which leave the secondary key null, this one sets it
        // to the result of a ScopeLookup for the name storesActivity.
        val contractFactory = FactoryProvider(BeanDefinition(
            scopeRegistry = ScopeRegistry.rootScope(),
            primaryKey = ActivityResultContract::class,
            secondaryKey = ScopeLookup.findScope("storesActivity"),
            secondaryTypes = emptyList(),
            kind = ServiceLifetime.Factory,
            definition = ContractProviderLambda
        ))
        registerProvider(contractFactory)
        DefinitionHandle(this, contractFactory)
    }
}
