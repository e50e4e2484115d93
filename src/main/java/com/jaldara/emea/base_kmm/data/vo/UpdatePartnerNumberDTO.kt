/*
 * Pairs an organization id with a payroll id for kotlinx.serialization.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePartnerNumberDTO(
    val organizationId: String,
    val payrollId: String
)
