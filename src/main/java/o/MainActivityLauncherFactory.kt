package o

import android.content.Context
import org.koin.core.parameter.ParametersHolder as ExecException
import org.koin.core.scope.Scope as Os

/**
 * Ignores both arguments and always returns the same stateless launcher object.
 */
public object MainActivityLauncherFactory: Function2<Os, ExecException, (Context) -> Unit> {
    override fun invoke(p0: Os, p1: ExecException): (Context) -> Unit {
        return MainActivityLauncher
    }
}
