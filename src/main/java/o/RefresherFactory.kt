/*
 * Creates a new SessionTokenBuilder around the PartnerRepository from scope on every invoke;
 * params goes unused.
 */
package o

import kotlin.jvm.functions.Function2

class RefresherFactory : Function2<parseOs, parseEventExecutionException, SessionTokenBuilder> {

    override fun invoke(scope: parseOs, params: parseEventExecutionException): SessionTokenBuilder {
        val repo = scope.b006300630063c0063c(PartnerRepository::class, null, null) as PartnerRepository
        return SessionTokenBuilder(repo)
    }
}
