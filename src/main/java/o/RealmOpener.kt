package o

import com.jaldara.emea.profile_kmm.data.local.UserEntity
import io.realm.kotlin.Realm
import kotlin.jvm.functions.Function2

internal object RealmOpener : Function2<parseOs, parseEventExecutionException, Realm> {

    /**
     * Both the provider and the key are resolved from the scope by qualifier; each cast throws
     * ClassCastException if the bound type differs.
     */
    override fun invoke(scope: parseOs, params: parseEventExecutionException): Realm {
        val cfg = scope.b006300630063c0063c(
            RealmProvider::class,
            Qualifiers.threadFor7_2() as parseEventDevice,
            null
        ) as RealmProvider
        val config = RealmConfig(
            "user.realm",
            0L,
            setOf(UserEntity::class),
            scope.b006300630063c0063c(
                ByteArray::class,
                Qualifiers.encryptionKey() as parseEventDevice,
                null
            ) as ByteArray
        )
        // The realm holds only UserEntity and uses the resolved key.
        return RealmFacade.openRealmBlocking(cfg, config)
    }
}
