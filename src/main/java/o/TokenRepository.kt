/*
 * Reads, saves and deletes user and app tokens in Realm, keeping the two kinds apart by a
 * tokenType string.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.auth.models.TokenEntity
import com.jaldara.emea.auth.models.TokenEntityType

import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy

class TokenRepository(private val realm: Realm) : AuthLocalDataSource {

    //User token fetching

    override suspend fun fetchToken(): TokenDTO? {
        // Returns null when no entity has tokenType USER; with several matches, first() picks one
        // in no set order.
        return realm.query(TokenEntity::class, "tokenType == $0", "USER")
            .first()
            .find()?.toDto()
    }

    //App token fetching

    override suspend fun findToken(): TokenDTO? {
        return realm.query(TokenEntity::class, "tokenType == $0", "APP")
            .first()
            .find()?.toDto()
    }

    //User token saving

    override suspend fun saveUserToken(dto: TokenDTO) {
        realm.writeBlocking {
            // UpdatePolicy.ALL overwrites an existing object with the same primary key instead of
            // failing.
            copyToRealm(dto.toEntity(TokenEntityType.USER), updatePolicy = UpdatePolicy.ALL)
        }
    }

    //App token saving

    override suspend fun saveAppToken(dto: TokenDTO) {
        realm.writeBlocking {
            copyToRealm(dto.toEntity(TokenEntityType.APP), updatePolicy = UpdatePolicy.ALL)
        }
    }

    //deletes all user tokens
    override suspend fun deleteUserTokens() {
        // writeBlocking holds the calling thread for the whole transaction, even inside this
        // suspend function.
        realm.writeBlocking {
            delete(query(TokenEntity::class, "tokenType == $0", "USER"))
        }
    }

    //deletes all app tokens
    override suspend fun deleteAppTokens() {
        realm.writeBlocking {
            // Removes every APP entity in one transaction; if none match, nothing is deleted.
            delete(query(TokenEntity::class, "tokenType == $0", "APP"))
        }

    }

}
