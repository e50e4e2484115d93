/*
 * Registers this package's definitions into a Koin module: five singletons, four of them also
 * bound to an interface, and one qualified factory.
 */
package o

import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind

object RealmRegistration : Function1<Module, Unit> {
    fun registerAll(device: Module) {
        device.single(definition = ChipColorFactory()).onOptions(null) bind ChipColorSource::class
        device.single(definition = StateFactory()).onOptions(null) bind SavedStateSource::class
        device.single(definition = UiRequiredFactory()).onOptions(null) bind ShippingRequirements::class
        device.single(definition = ShapeModelFactory()).onOptions(null) bind ShapeModelSource::class
        // Registered directly under the DeviceDtoSource type, with no extra binding.
        device.single<DeviceDtoSource>(definition = DeviceDtoFactory)
        // A factory, so each lookup under this qualifier creates a new clearing lambda.
        device.factory<suspend (Unit) -> Unit>(ThreadProvider.clearAllRealms(), ClearAllRealmsFactory)
    }

    override fun invoke(device: Module) = registerAll(device)
}
