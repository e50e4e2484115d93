/*
 * Carries a card id together with its reload payment DTO.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.ReloadPaymentDTO

data class ReloadUseCaseParam(
    val cardId: String,
    val cardReloadPaymentVO: ReloadPaymentDTO)
