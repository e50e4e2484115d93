/*
 * Koin definition that returns a DeviceDtoProvider holding the resolving scope.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceDtoFactory : Function2<Scope, ParametersHolder, DeviceDtoSource> {
    fun createSource(scope: Scope, params: ParametersHolder): DeviceDtoSource {
        with(scope) {
            // Only the scope is captured, so ShippingRequirements is looked up later, on each
            // provide call.
            return DeviceDtoProvider(this)
        }
    }

    override fun invoke(scope: Scope, params: ParametersHolder): DeviceDtoSource = createSource(scope, params)
}
