/*
 * Wraps the Koin instance that startKoin registered globally. resolve builds a new locator on each
 * call, and rootScope hands out a RootScope through which lookups by type in Koin's root scope go.
 */
package o

import android.content.Context
import kotlin.reflect.KClass
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Finds the dependency container the Application started (Koin's global context) and looks
 * definitions up in its root scope.
 */
class DependencyLocator private constructor(private val koin: Koin) {
    fun koin(): DependencyLocator = this

    /**
     * Reads Koin's internal scope registry, hence the opt-in.
     */
    @OptIn(KoinInternalApi::class)
    fun rootScope(): RootScope = RootScope(koin.scopeRegistry.rootScope)

    class RootScope(private val scope: Scope) {
        fun <T : Any> resolve(type: KClass<T>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
            scope.get(type, qualifier, parameters)
    }

    companion object {
        /**
         * The context goes unused; GlobalContext.get() throws if Koin has not been started.
         */
        fun resolve(context: Context): DependencyLocator = DependencyLocator(GlobalContext.get())
    }
}
