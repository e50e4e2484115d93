/*
 * Creates a CardsRefreshInteractor from a CardsRepository and a CardsInteractor. Both are resolved
 * from the scope with no qualifier and no parameters, and the extra parameters are ignored.
 */
package o

import kotlin.jvm.functions.Function2

class RemoteExceptionFactory : Function2<DependencyScope, DependencyParameters, Any> {

    override fun invoke(injector: DependencyScope, extra: DependencyParameters): Any {
        return createRemoteException(injector, extra)
    }

    fun createRemoteException(injector: DependencyScope, extra: DependencyParameters): CardsRefreshInteractor {
        return CardsRefreshInteractor(
            injector.resolve(CardsRepository::class, null, null) as CardsRepository,
            injector.resolve(CardsInteractor::class, null, null) as CardsInteractor
        )
    }
}
