package o

import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.auth.models.TokenEntity

import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy

class TokenRepository(private val realm: Realm) : TokenStore {

    //User token fetching

    override suspend fun fetchToken(): TokenDTO? {
        // Returns null when no USER token is stored; if several match, no sort fixes which one
        // comes back.
        return realm.query(TokenEntity::class) { equalTo("tokenType", "USER") }
            .first()
            .find()?.toDto()
    }

    //App token fetching

    override suspend fun findToken(): TokenDTO? {
        return realm.query(TokenEntity::class) { equalTo("tokenType", "APP") }
            .first()
            .find()?.toDto()
    }

    //User token saving

    override suspend fun saveUserToken(dto: TokenDTO) {
        // writeBlocking holds the calling thread until the write commits, even inside this suspend
        // function.
        realm.writeBlocking {
            // UpdatePolicy.ALL overwrites an object with the same primary key instead of throwing.
            copyToRealm(dto.toEntity(TokenType.USER), updatePolicy = UpdatePolicy.ALL)
        }
    }

    //App token saving

    override suspend fun saveAppToken(dto: TokenDTO) {
        realm.writeBlocking {
            copyToRealm(dto.toEntity(TokenType.APP), updatePolicy = UpdatePolicy.ALL)
        }
    }

    //deletes all user tokens
    override suspend fun deleteUserTokens() {
        realm.writeBlocking {
            delete(query(TokenEntity::class) { equalTo("tokenType", "USER") })
        }
    }

    //deletes all app tokens
    override suspend fun deleteAppTokens() {
        realm.writeBlocking {
            delete(query(TokenEntity::class) { equalTo("tokenType", "APP") })
        }

    }

}
