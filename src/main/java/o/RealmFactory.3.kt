package o

import com.jaldara.emea.auth.models.TokenEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.migration.RealmMigration
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

internal object RealmFactory : Function2<DiScope, DiParameters, Realm> {
    public override fun invoke(scope: DiScope, parameters: DiParameters): Realm = createRealm(scope, parameters)

    public fun createRealm(scope: DiScope, parameters: DiParameters): Realm {
        val environmentQualifier: DiQualifier = AuthQualifiers.INSTANCE.environmentQualifier()
        val environment: RealmEnvironment = scope.get(Reflection.getOrCreateKotlinClass(RealmEnvironment::class.java), environmentQualifier, null)
        // TokenEntity is the only class in the schema, so any other model stored in this Realm
        // must be added here.
        val schema: Set<KClass<*>> = setOf(Reflection.getOrCreateKotlinClass(TokenEntity::class.java))
        val keyQualifier: DiQualifier = AuthQualifiers.INSTANCE.encryptionKeyQualifier()
        // The key must stay the same across launches, or the existing encrypted file cannot be
        // opened.
        val encryptionKey: ByteArray = scope.get(Reflection.getOrCreateKotlinClass(ByteArray::class.java), keyQualifier, null)
        val migration: RealmMigration = AuthRealmMigration()

        val configuration = RealmSettings(
                "auth.realm",
                0L,
                schema,
                encryptionKey,
                migration
        )

        return RealmOpener.open(environment, configuration)
    }
}
