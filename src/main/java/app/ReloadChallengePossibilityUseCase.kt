/*
 * Asks the challenge source whether a reload is possible for the request's key and payment. It
 * returns the resulting DTO unchanged.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO

class ReloadChallengePossibilityUseCase(
    private val spans: ReloadChallengeSource,
    private val sink: ReloadSink
) : SuspendUseCase<ReloadRequest, ReloadChallengePossibilityDTO> {

    override suspend fun execute(cap: ReloadRequest): ReloadChallengePossibilityDTO {
        val virtualCardDto = cap.getKey()
        val reloadChallengedto = cap.getPayment()
        val processReloadPossibilityDTO =  spans.load(virtualCardDto, reloadChallengedto)
        // The sink hears about the key only on success; when the DTO carries an error the caller
        // must inspect it.
        if(processReloadPossibilityDTO.getError() == null){
            sink.process(cap.getKey())
        }
        return processReloadPossibilityDTO
    }
}
