package o

import io.realm.kotlin.Realm
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.qualifier.Qualifier as DiQualifier
import org.koin.core.scope.Scope as DiScope

internal object MapIdFactory : Function2<DiScope, DiParameters, AuthLocalDataSource> {
    public override fun invoke(scope: DiScope, parameters: DiParameters): AuthLocalDataSource = create(scope, parameters)

    /**
     * Each call builds a new RealmAuthLocalDataSource, yet every instance shares the one qualified
     * Realm singleton.
     */
    public fun create(scope: DiScope, parameters: DiParameters): AuthLocalDataSource {
        val realmQualifier: DiQualifier = AuthQualifiers.realmQualifier()
        val realm: Realm = scope.get(Reflection.getOrCreateKotlinClass(Realm::class.java), realmQualifier, null)

        return TokenRepository(realm)
    }
}
