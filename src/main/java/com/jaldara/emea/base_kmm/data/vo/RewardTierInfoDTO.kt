/*
 * A serializable value for one reward tier: its number, level name and point thresholds, each
 * nullable with a default.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
data class RewardTierInfoDTO(
    @JvmField val tierNumber: Int? = 0,
    val tierLevelName: String? = null,
    @JvmField val tierPointsEntryThreshold: Float? = 0f,
    val tierPointsExitThreshold: Float? = 0f,
    val tierPointsReevaluationThreshold: Float? = 0f,
    val tierPointsFreeItemThreshold: Float? = 0f
)
