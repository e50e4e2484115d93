/*
 * Decodes literal JSON answers into the reload and add-card DTOs and checks how each flat object
 * is split into a challenge part and a result part. When requiredAction is present, challenge is
 * filled; a reload answer then has no balance, while an add-card answer still yields its payment
 * method. When requiredAction is absent, challenge is null and only the result fields are read.
 */
package datamodel

import com.jaldara.emea.base_kmm.data.vo.AddPaymentChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The reload and add-card answers are one flat object: either the keys of a required action or those of the result.
class ChallengePossibilityTest {
    /**
     * ignoreUnknownKeys lets each half of a DTO skip keys that belong to the other half of the
     * flat object. coerceInputValues turns a null for a non-null field that has a default into
     * that default.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    @Test
    fun reloadAnswerWithActionKeysGivesTheChallengeOnly() {
        val dto = json.decodeFromString<ReloadChallengePossibilityDTO>(
            """{"requiredAction":"3ds_challenge","challenge":{"reference":"ref-1","url":"http://127.0.0.1/3ds","jwt":"j"},
               "intent":{"href":"http://127.0.0.1/v1/intents/1","token":"t"}}"""
        )
        assertEquals("3ds_challenge", dto.challenge?.requiredAction)
        assertEquals("ref-1", dto.challenge?.challenge?.reference)
        assertEquals("http://127.0.0.1/v1/intents/1", dto.challenge?.intent?.href)
        // An answer that carries an action gives no balance, even though both halves share one
        // object.
        assertNull(dto.cardBalanceVO)
    }

    @Test
    fun reloadAnswerWithBalanceKeysGivesTheBalanceOnly() {
        val dto = json.decodeFromString<ReloadChallengePossibilityDTO>(
            """{"cardId":"c1","balance":12.5,"balanceDate":"2025-01-01T10:00:00Z","balanceCurrencyCode":"GBP","cardNumber":"6000"}"""
        )
        assertNull(dto.challenge)
        assertEquals("c1", dto.cardBalanceVO?.cardId)
        assertEquals(12.5, dto.cardBalanceVO!!.balance, 0.0)
        // doRedirect is not in the JSON, yet the decoded balance reports false for it.
        assertEquals(false, dto.cardBalanceVO?.doRedirect)
    }

    @Test
    fun addCardAnswerSplitsActionAndPaymentMethod() {
        val dto = json.decodeFromString<AddPaymentChallengePossibilityDTO>(
            """{"requiredAction":"device_data_collection","deviceDataCollection":{"jwt":"j","url":"http://127.0.0.1/ddc","bin":"4000"},
               "paymentMethodId":"pm-1","cardLast4Digits":"0002","paymentType":"VISA"}"""
        )
        assertEquals("device_data_collection", dto.challenge?.requiredAction)
        assertEquals("http://127.0.0.1/ddc", dto.challenge?.deviceDataCollection?.url)
        // The same object also yields the payment method, so an action does not hide the card
        // details.
        assertEquals("pm-1", dto.paymentMethodVO?.paymentMethodId)
        assertEquals("0002", dto.paymentMethodVO?.cardLast4Digits)
    }

    @Test
    fun addCardAnswerWithoutActionHasNoChallenge() {
        // With no requiredAction key at all, only the result is read and challenge stays null.
        val dto = json.decodeFromString<AddPaymentChallengePossibilityDTO>("""{"paymentMethodId":"pm-2","nickname":"Work"}""")
        assertNull(dto.challenge)
        assertEquals("Work", dto.paymentMethodVO?.nickname)
    }
}
