/*
 * Per-benefit display flags keyed by id, unhighlighted and expanded by default.
 */
package o

internal data class BenefitState(
    val id: Int,
    val highlighted: Boolean = false,
    val expanded: Boolean = true,
)
