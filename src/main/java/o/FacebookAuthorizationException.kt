/*
 * Data holder of identifiers, attribute map, raw bytes and optional extra text.
 */
package o

data class FacebookAuthorizationException(
    val id: String,
    val name: String,
    val type: String,
    val attributes: Map<String, String>,
    val data: ByteArray,
    val extra: String?
)
