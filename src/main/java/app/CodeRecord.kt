package app

import kotlinx.serialization.Serializable

/**
 * Serializable record of a code, a name and a timestamp.
 */
@Serializable
public data class CodeRecord(
    public val code: Int,
    public val name: String,
    public val timestamp: Long
) {
    /**
     * Declared empty so companion extension functions can be defined on CodeRecord.
     */
    public companion object
}
