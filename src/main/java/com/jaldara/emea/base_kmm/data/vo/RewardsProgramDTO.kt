/*
 * Serializable data holder for a rewards program's name, tier count, country codes and tier
 * entries.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so missing fields decode to null, zero or empty
 * lists.
 */
@Serializable
data class RewardsProgramDTO(
    val programName:String? = null,
    val numberOfTiers:Int? = 0,
    val countryCodes:ArrayList<String?>? = arrayListOf(),
    val tierInfos:ArrayList<RewardTierInfoDTO?>? = arrayListOf()
)
