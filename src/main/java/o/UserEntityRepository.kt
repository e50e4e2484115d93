package o

import com.jaldara.emea.profile_kmm.data.local.UserEntity
import io.realm.kotlin.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserEntityRepository(private val realm: Realm) : o.UserRepository {
    override suspend fun save(user: o.UserRecord) {
        val userEntity = UserEntityMapper.toEntity(user)
        // Delete and insert share one write transaction, so readers never see an empty store or
        // two users in between.
        realm.write {
            // replace every previously cached user with the new one
            delete(queryObjects(UserEntity::class).find())
            copyToRealm(userEntity)
        }
    }

    override fun getCurrent(): o.UserRecord? =
        realm.queryObjects(UserEntity::class)
            .first()
            .find()
            ?.let {
                it.toRecord()
            }

    /**
     * Emits null while no user is stored, and re-maps the first entity on each change.
     */
    override fun observeCurrent(): Flow<o.UserRecord?> =
        realm.queryObjects(UserEntity::class)
            .asFlow()
            .map { change ->
                val entity = change.list.firstOrNull()
                entity?.let {
                    it.toRecord()
                }
            }

    override suspend fun updateLocation(location: o.LocationRecord) {
        realm.write {
            // With no stored user nothing is written; the update is dropped, not turned into a new
            // user.
            val entity = queryObjects(UserEntity::class)
                .first()
                .find() ?: return@write
            entity.latitude = location.latitude
            entity.longitude = location.longitude
        }
    }

    override suspend fun updatePreferences(preferences: o.PreferencesRecord) {
        realm.write {
            val entity = queryObjects(UserEntity::class)
                .first()
                .find() ?: return@write
            entity.optInMarketing = preferences.optInMarketing
            entity.optInNews = preferences.optInNews
            entity.preferenceLabel = preferences.label
        }
    }
}
