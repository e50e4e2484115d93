package core

import org.koin.core.Koin as DependencyContainer
import org.koin.core.parameter.ParametersHolder as DependencyParameters
import org.koin.core.qualifier.Qualifier as DependencyQualifier

object JavaDependencies {

    @JvmStatic
    fun <T> get(
        clazz: Class<*>,
        qualifier: DependencyQualifier? = null,
        parameters: (() -> DependencyParameters)? = null
    ): T {
        return dependencyContainer().get(clazz.kotlin, qualifier, parameters)
    }

    @JvmStatic
    fun dependencyContainer(): DependencyContainer {
        return PlatformUtils.globalContext().get()
    }
}
