/*
 * Lets Java callers pull objects from the global Koin container: get turns the Java class into a
 * KClass and passes the qualifier and parameters on to the container returned by
 * dependencyContainer.
 */
package core

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

object JavaDependencies {

    @JvmStatic
    fun <T> get(
        clazz: Class<*>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null
    ): T {
        return dependencyContainer().get(clazz.kotlin, qualifier, parameters)
    }

    @JvmStatic
    fun dependencyContainer(): Koin {
        return PlatformUtils.globalContext().get()
    }
}
