/*
 * Immutable record tying an id and name to a StringResource, with enabled and default flags.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.StringResource

data class ResourceEntry (
    val id: Int,
    val resource: StringResource,
    val name: String,
    val isEnabled: Boolean,
    val isDefault: Boolean
)
