/*
 * Immutable record pairing a work spec id and its generation with an integer system id.
 */
package o

data class SystemIdInfo(
    @JvmField val workSpecId: String,
    val generation: Int,
    @JvmField val systemId: Int
)
