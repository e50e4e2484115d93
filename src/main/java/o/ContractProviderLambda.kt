/*
 * Returns a new LocationsContract on every call, typed as an activity result contract from Bundle
 * to Bundle; the scope and arguments are not read.
 */
package o

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

internal object ContractProviderLambda : Function2<ServiceScope, ScopeArgs, ActivityResultContract<Bundle, Bundle>> {

    override fun invoke(scope: ServiceScope, args: ScopeArgs): ActivityResultContract<Bundle, Bundle> = createContract(scope, args)

    fun createContract(
        scope: ServiceScope, args: ScopeArgs
    ): ActivityResultContract<Bundle, Bundle> = LocationsContract()
}
