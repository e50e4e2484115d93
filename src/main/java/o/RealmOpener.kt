/*
 * Opens a Realm through openRealm from a RealmErrorReporter and a RealmSettings, both built from
 * Koin scope lookups; params is unused.
 */
package o

import com.jaldara.emea.profile_kmm.data.local.UserEntity
import io.realm.kotlin.Realm
import kotlin.jvm.functions.Function2
import app.openRealm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object RealmOpener : Function2<Scope, ParametersHolder, Realm> {

    override fun invoke(scope: Scope, params: ParametersHolder): Realm {
        val cfg = scope.get<RealmErrorReporter>(
            RealmErrorReporter::class,
            AuthQualifiers.environmentQualifier(),
            null
        )
        // The settings name the file "user.realm", list UserEntity as the only class, and take the
        // ByteArray registered under encryptionKeyQualifier as the last argument.
        val config = RealmSettings(
            "user.realm",
            0L,
            setOf(UserEntity::class),
            scope.get<ByteArray>(
                ByteArray::class,
                AuthQualifiers.encryptionKeyQualifier(),
                null
            )
        )
        return openRealm(cfg, config)
    }
}
