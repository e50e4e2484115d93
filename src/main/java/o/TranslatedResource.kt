/*
 * Immutable record linking a key and TranslationDTO to source and target resources, with required
 * and hidden flags.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.StringResource
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO

data class TranslatedResource(
    val key: String,
    val translation: TranslationDTO,
    @JvmField val source: StringResource,
    @JvmField val target: StringResource,
    val isRequired: Boolean,
    val isHidden: Boolean
)
