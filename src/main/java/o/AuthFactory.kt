/*
 * Builds an AuthRepository from an AuthService and a UserEntityStore, both taken from scope via
 * b006300630063c0063c; params is never read.
 */
package o

import kotlin.jvm.functions.Function2

class AuthFactory : Function2<parseOs, parseEventExecutionException, AuthRepository> {

    override fun invoke(scope: parseOs, params: parseEventExecutionException): AuthRepository {
        val l = scope.b006300630063c0063c(AuthService::class, null, null) as AuthService
        val t = scope.b006300630063c0063c(UserEntityStore::class, null, null) as UserEntityStore
        return AuthRepository(l, t)
    }
}
