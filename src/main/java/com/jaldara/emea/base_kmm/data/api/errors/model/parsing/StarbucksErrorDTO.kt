/*
 * Decodes an error payload whose fields are all optional, then converts it into the domain error
 * model.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model.parsing

import kotlinx.serialization.Serializable
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksError

@Serializable
internal data class StarbucksErrorDTO(
    val error: String? = null,
    val code: String? = null,

    val links: StarbucksErrorLinksDTO? = null,
) {
    /**
     * Links are converted only when present; otherwise null passes through.
     */
    fun toError() = StarbucksError(
        error,
        code,
        links?.toModel(),
    )
}
