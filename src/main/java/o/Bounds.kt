/*
 * Exposes a pair of Long limits through a lower and an upper getter.
 */
package o

interface Bounds {
    fun getLowerBound(): Long
    fun getUpperBound(): Long
}
