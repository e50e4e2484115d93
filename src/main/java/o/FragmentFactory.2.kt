package o

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DiScope

import androidx.fragment.app.Fragment
import com.jaldara.emea.home.HomeContainerFragment
import kotlin.jvm.functions.Function2

public object FragmentFactory: Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any = createFragment(
        p1 as DiScope,
        p2 as DefinitionParameters
    )

    /**
     * Returns a new HomeContainerFragment on every call. The scope and parameters are ignored.
     */
    public fun createFragment(pen: DiScope, parameters: DefinitionParameters): Fragment =
        HomeContainerFragment()

}
