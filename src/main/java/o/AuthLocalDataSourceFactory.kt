/*
 * A Koin definition function that builds the token store. It takes the Realm bound under the
 * "auth_realm" qualifier from the given scope and wraps it in a new TokenRepository on every call.
 * The parameters are never read.
 */
package o

import io.realm.kotlin.Realm
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object AuthLocalDataSourceFactory : Function2<Scope, ParametersHolder, AuthLocalDataSource> {
    public override fun invoke(scope: Scope, parameters: ParametersHolder): AuthLocalDataSource = create(scope, parameters)

    /**
     * Each call builds a new RealmAuthLocalDataSource, yet every instance shares the one qualified
     * Realm singleton.
     */
    public fun create(scope: Scope, parameters: ParametersHolder): AuthLocalDataSource {
        val realmQualifier: Qualifier = AuthQualifiers.realmQualifier()
        // Koin throws here if no Realm is bound under that qualifier in the scope.
        val realm: Realm = scope.get(Reflection.getOrCreateKotlinClass(Realm::class.java), realmQualifier, null)

        return TokenRepository(realm)
    }
}
