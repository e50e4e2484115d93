/*
 * Supplies a Koin definition with a MutableStateFlow of nullable Intent that starts at null and
 * reads neither the scope nor the parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow

internal object IntentFlowFactory : Function2<Scope, ParametersHolder, MutableStateFlow<Intent?>> {
    override fun invoke(scope: Scope, params: ParametersHolder): MutableStateFlow<Intent?> = createIntentFlow(scope, params)
    
    /**
     * Each call builds a new, separate flow.
     */
    fun createIntentFlow(scope: Scope, params: ParametersHolder): MutableStateFlow<Intent?> = MutableStateFlow(null)
}
