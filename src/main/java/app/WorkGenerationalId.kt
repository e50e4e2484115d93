package app

/**
 * Identifies a work spec together with its generation.
 */
public data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
