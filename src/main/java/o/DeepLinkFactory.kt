/*
 * Every resolution returns the DeepLinkLauncher object; neither the scope nor the parameters
 * affect the result.
 */
package o

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DeepLinkFactory: Function2<Scope, ParametersHolder, (Context, String) -> Unit> {
    override fun invoke(scope: Scope, params: ParametersHolder): (Context, String) -> Unit {
        return DeepLinkLauncher
    }
}
