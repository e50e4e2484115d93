package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

// One entry of the "myTiers" list of GET v1/me/rewards; the app reads none of its keys.
@Serializable
class RewardTierDTO
