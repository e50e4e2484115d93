/*
 * Opens the Realm that stores TokenEntity objects, as the factory the registrar registers for
 * Realm under the realm qualifier. It pulls a RealmErrorReporter and the encryption key out of the
 * scope, each under its own qualifier. It packs them with a fixed file name, a one-class schema
 * and a no-op migration into RealmSettings, then hands the reporter and settings to openRealm.
 */
package o

import com.jaldara.emea.auth.models.TokenEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.migration.RealmMigration
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import app.NoOpSchemaMigration
import app.openRealm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object AuthRealmFactory : Function2<Scope, ParametersHolder, Realm> {
    public override fun invoke(scope: Scope, parameters: ParametersHolder): Realm = createRealm(scope, parameters)

    public fun createRealm(scope: Scope, parameters: ParametersHolder): Realm {
        val environmentQualifier: Qualifier = AuthQualifiers.environmentQualifier()
        val environment: RealmErrorReporter = scope.get(Reflection.getOrCreateKotlinClass(RealmErrorReporter::class.java), environmentQualifier, null)
        // TokenEntity is the only class in the schema, so the Realm opened here can hold no other
        // model class.
        val schema: Set<KClass<*>> = setOf(Reflection.getOrCreateKotlinClass(TokenEntity::class.java))
        val keyQualifier: Qualifier = AuthQualifiers.encryptionKeyQualifier()
        val encryptionKey: ByteArray = scope.get(Reflection.getOrCreateKotlinClass(ByteArray::class.java), keyQualifier, null)
        val migration: RealmMigration = NoOpSchemaMigration()

        val configuration = RealmSettings(
                "auth.realm",
                0L,
                schema,
                encryptionKey,
                migration
        )

        return openRealm(environment, configuration)
    }
}
