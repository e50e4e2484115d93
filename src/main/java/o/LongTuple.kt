/*
 * Immutable holder of ten Long values, each defaulting to zero, with data-class equality and copy.
 */
package o

data class LongTuple(
    val first: Long = 0,
    val second: Long = 0,
    val third: Long = 0,
    val fourth: Long = 0,
    val fifth: Long = 0,
    val sixth: Long = 0,
    val seventh: Long = 0,
    val eighth: Long = 0,
    val ninth: Long = 0,
    val tenth: Long = 0
)
