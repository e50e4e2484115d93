/*
 * Creates a new BirthdayUseCase around the PartnerRepository obtained from scope on every invoke;
 * params goes unused.
 */
package o

import kotlin.jvm.functions.Function2

class BirthdayUseCaseFactory : Function2<parseOs, parseEventExecutionException, BirthdayUseCase> {

    override fun invoke(scope: parseOs, params: parseEventExecutionException): BirthdayUseCase {
        val repo = scope.b006300630063c0063c(PartnerRepository::class, null, null) as PartnerRepository
        return BirthdayUseCase(repo)
    }
}
