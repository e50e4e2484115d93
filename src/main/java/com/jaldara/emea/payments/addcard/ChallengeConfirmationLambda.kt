package com.jaldara.emea.payments.addcard

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import kotlin.jvm.internal.Lambda

/**
 * Lambda that passes a challenge confirmation on to the fragment's view model.
 */
internal class ChallengeConfirmationLambda(private val fragment: AddCreditCardFragment) :
    Lambda<Unit>(1), (ChallengeConfirmationDTO) -> Unit {
    
    override fun invoke(response: ChallengeConfirmationDTO) {
        // The view model is read when the lambda runs, not captured when it is built.
        fragment.viewModel.confirmChallenge(response)
    }
}
