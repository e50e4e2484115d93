/*
 * Builds a Koin module of factory definitions and exposes it through moduleDefinition, so the
 * container creates a new object on each request instead of sharing one.
 */
package o

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

private val moduleStub: Module = module {
    // factoryOf resolves each constructor parameter of the referenced class from the container by
    // its type.
    factoryOf(::ImageUri)
    factoryOf(::ActionUri)
    factoryOf(::HeaderSource)
    // Registers a provider that builds a new state from the scope each time it is invoked.
    factory(StateQualifiers.stateProvider) {
        {
            // Each get() infers its type from its position, so arguments must follow State's
            // constructor order. PaymentsClient, ViewBinder and PanoramaTiles are constructed
            // inline, not resolved.
            WalletObjectsConstants.State(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    PaymentsClient(
                            get(),
                            get()
                    ),
                    get(),
                    get(),
                    get(),
                    ViewBinder(
                            get()
                    ),
                    PanoramaTiles(
                            get()
                    ),
                    get(),
                    get(),
                    get()
            )
        }
    }
}

/**
 * Returns the same module instance on every call.
 */
fun moduleDefinition() = moduleStub
