/*
 * Adapts an untyped two-argument callback by casting its arguments to a Koin Scope and
 * ParametersHolder, then returns a HomeContainerFragment.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import androidx.fragment.app.Fragment
import com.jaldara.emea.home.HomeContainerFragment
import kotlin.jvm.functions.Function2

public object FragmentFactory: Function2<Any, Any, Any> {

    override fun invoke(scope: Any, parameters: Any): Any = createFragment(
        scope as Scope,
        parameters as ParametersHolder
    )

    /**
     * Both arguments are ignored, and each call builds a new fragment.
     */
    public fun createFragment(scope: Scope, parameters: ParametersHolder): Fragment =
        HomeContainerFragment()

}
