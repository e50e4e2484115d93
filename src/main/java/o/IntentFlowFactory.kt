package o

import org.koin.core.parameter.ParametersHolder as ServiceParams
import org.koin.core.scope.Scope as ServiceLocator

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow

internal object IntentFlowFactory : Function2<ServiceLocator, ServiceParams, MutableStateFlow<Intent?>> {
    override fun invoke(os: ServiceLocator, e: ServiceParams): MutableStateFlow<Intent?> = createIntentFlow(os, e)
    
    /**
     * Every call returns a separate flow whose initial value is null.
     */
    fun createIntentFlow(os: ServiceLocator, e: ServiceParams): MutableStateFlow<Intent?> = MutableStateFlow(null)
}
