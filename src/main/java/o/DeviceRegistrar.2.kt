/*
 * Adds to a given module a binding that makes SessionFactory the builder of StartupViewModel;
 * ConfigHolder passes this object to ModuleFactory.createModule.
 */
package o

import kotlin.collections.emptyList

/**
 * Registers a factory definition for [StartupViewModel] in a module.
 */
object DeviceRegistrar : Function1<ModuleDefinition, Unit> {
    override fun invoke(p1: ModuleDefinition) {
        register(p1)
    }

    fun register(module: ModuleDefinition) {
        // The binding has no qualifier and no extra types.
        val resolver = AppDataResolver(BindingDefinition(GlobalHolder.instance.rootContainer() as Container, StartupViewModel::class, null, SessionFactory, ServiceLifetime.Factory, emptyList()))
        module.addDefinition(resolver)
        DefinitionHandle(module, resolver)
    }
}
