/*
 * Returns a new PartnerUseCase wrapping the PartnerRepository taken from scope on each invoke;
 * params is never read.
 */
package o

import kotlin.jvm.functions.Function2

class RepositoryFactory : Function2<parseOs, parseEventExecutionException, PartnerUseCase> {

    override fun invoke(scope: parseOs, params: parseEventExecutionException): PartnerUseCase {
        val repo = scope.b006300630063c0063c(PartnerRepository::class, null, null) as PartnerRepository
        return PartnerUseCase(repo)
    }
}
