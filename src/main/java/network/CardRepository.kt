/*
 * Declares the suspending card calls that return card, balance and auto reload data, most of them
 * addressed by card id. Reload and auto reload each follow a chain of calls. The first call and
 * the device-data call return the same challenge-possibility type, and the confirm call ends with
 * a CardBalanceDTO or an AutoReloadProfileDTO. The challenge steps take a challengeUrl in place of
 * a card id.
 */
package network

import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.CardDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.RegisterCardDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadPaymentDTO
import com.jaldara.emea.base_kmm.data.vo.TransferCardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.UpdateCardDTO

/** The cards API: cards, balances, reload and auto reload, and their 3-D Secure steps. */
interface CardRepository {
    suspend fun getCards(): List<CardDTO>

    suspend fun getCardBalance(cardId: String): CardBalanceDTO

    /**
     * Returns a list of balances, not the single CardBalanceDTO that getCardBalance returns.
     */
    suspend fun transferCardBalance(transferCardBalanceDTO: TransferCardBalanceDTO): List<CardBalanceDTO>

    suspend fun reloadCard(cardId: String, reloadPaymentDTO: ReloadPaymentDTO): ReloadChallengePossibilityDTO

    suspend fun setAutoReload(cardId: String, autoReloadProfileDTO: AutoReloadProfileDTO): AutoReloadChallengePossibilityDTO

    /**
     * Like unregisterCard, this sends a risk container along with the card id and returns no
     * value.
     */
    suspend fun disableAutoReload(cardId: String, accertifyRiskContainerDTO: AccertifyRiskContainerDTO)

    suspend fun unregisterCard(cardId: String, accertifyRiskContainerDTO: AccertifyRiskContainerDTO)

    suspend fun setPrimaryCard(cardId: String)

    suspend fun updateCard(cardId: String, updateCardDTO: UpdateCardDTO)

    suspend fun registerCard(registerCardDTO: RegisterCardDTO): CardDTO

    /**
     * Unlike registerCard, this takes only a risk container, yet it also returns a CardDTO.
     */
    suspend fun registerDigitalCard(body: AccertifyRiskContainerDTO): CardDTO

    suspend fun sendReloadDeviceData(challengeUrl: String, deviceDataSessionIdDTO: DeviceDataSessionIdRequestDTO): ReloadChallengePossibilityDTO

    suspend fun sendAutoReloadDeviceData(challengeUrl: String, deviceDataSessionIdDTO: DeviceDataSessionIdRequestDTO): AutoReloadChallengePossibilityDTO

    /**
     * Ends the reload chain with a CardBalanceDTO, where the earlier steps returned
     * ReloadChallengePossibilityDTO.
     */
    suspend fun confirmReloadChallenge(challengeUrl: String, challengeConfirmationDTO: ChallengeConfirmationDTO): CardBalanceDTO

    suspend fun confirmAutoReloadChallenge(challengeUrl: String, challengeConfirmationDTO: ChallengeConfirmationDTO): AutoReloadProfileDTO
}
