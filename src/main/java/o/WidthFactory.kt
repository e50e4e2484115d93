/*
 * Creates a CardsInteractor around a CardsRepository resolved unqualified from the given scope. A
 * new instance is returned on every invoke.
 */
package o

import kotlin.jvm.functions.Function2

class WidthFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createWidth(injector, extra)
    }

    fun createWidth(injector: DependencyScope, extra: DependencyParameters): CardsInteractor {
        return CardsInteractor(injector.resolve(CardsRepository::class, null, null) as CardsRepository)
    }
}
