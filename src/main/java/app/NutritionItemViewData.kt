package app

/**
 * Holds one nutrition row: a title resource and two optional per-amount display strings.
 */
data class NutritionItemViewData (
    val titleResId: Int,
    val per100gValue: String?,
    val perServingValue: String?,
)
