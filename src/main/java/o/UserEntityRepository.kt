/*
 * Keeps one cached user profile in Realm behind StoredProfileSource. save maps the profile to a
 * UserEntity and swaps it in for all stored entities in one write transaction, while reads and
 * updates act on the first stored entity. getCurrent gives a one-off snapshot and observeCurrent
 * emits again on each change.
 */
package o

import com.jaldara.emea.profile_kmm.data.local.UserEntity
import io.realm.kotlin.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.UserProfile

class UserEntityRepository(private val realm: Realm) : StoredProfileSource {
    override suspend fun save(user: UserProfile) {
        val userEntity = UserEntityMapper.toEntity(user)
        realm.write {
            // replace every previously cached user with the new one
            delete(query(UserEntity::class).find())
            // Deleting and inserting in the same transaction means observers see the old user or
            // the new one, never an empty store in between.
            copyToRealm(userEntity)
        }
    }

    override fun getCurrent(): UserProfile? =
        realm.query(UserEntity::class)
            .first()
            .find()
            ?.let {
                it.toProfile()
            }

    override fun observeCurrent(): Flow<UserProfile?> =
        realm.query(UserEntity::class)
            .asFlow()
            .map { change ->
                val entity = change.list.firstOrNull()
                entity?.let {
                    it.toProfile()
                }
            }

    override suspend fun updateBirthday(birthday: BirthdayRequest) {
        realm.write {
            val entity = query(UserEntity::class)
                .first()
                .find() ?: return@write
            // Only day and month change here; the stored birthDate string is left as it was.
            entity.birthDay = birthday.day
            entity.birthMonth = birthday.month
        }
    }

    override suspend fun updatePreferences(preferences: EmailPreferences) {
        realm.write {
            val entity = query(UserEntity::class)
                .first()
                .find() ?: return@write
            // The general flag takes isUnsubscribedEmailUnChecked and the personalized flag takes
            // isUnsubscribedEmail.
            entity.generalEmailCommunicationRequired = preferences.isUnsubscribedEmailUnChecked
            entity.personalizedEmailCommunicationRequired = preferences.isUnsubscribedEmail
            entity.preferredLocale = preferences.language
        }
    }
}
