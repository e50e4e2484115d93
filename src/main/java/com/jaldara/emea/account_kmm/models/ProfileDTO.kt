/*
 * Profile payload for kotlinx serialization, grouping user, cards, payment methods and rewards
 * summary; every field is nullable, so missing JSON keys fall back to defaults.
 */
package com.jaldara.emea.account_kmm.models

import com.jaldara.emea.base_kmm.data.vo.CardDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RewardStatusDTO
import com.jaldara.emea.profile_kmm.data.remote.model.UserDTO
import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, rewardsSummary defaults to an empty RewardStatusDTO, so it is null only
 * when the input explicitly supplies null.
 */
@Serializable
data class ProfileDTO(
    val user: UserDTO? = null,
    val starbucksCards: List<CardDTO>? = null,
    val paymentMethods: List<PaymentMethodDTO>? = null,
    val rewardsSummary: RewardStatusDTO? = RewardStatusDTO()
)
