/*
 * Holds an error's optional payment link as deserialized and maps it onto the StarbucksErrorLinks
 * model.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model.parsing

import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import kotlinx.serialization.Serializable

@Serializable
data class StarbucksErrorLinksDTO(
    val payment: String? = null,
) {
    fun toModel(): StarbucksErrorLinks {
        val links = StarbucksErrorLinks(payment)
        return links
    }
}
