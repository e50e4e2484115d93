/*
 * Immutable pair of two ints with value equality: pairs are equal exactly when both fields match,
 * and the hash combines them as first * 31 + second.
 */
package core

internal class IntPair(
    val first: Int,
    val second: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntPair) return false
        return this.first == other.first && this.second == other.second
    }

    override fun hashCode(): Int {
        return first.hashCode() * 31 + second.hashCode()
    }

    override fun toString(): String {
        return "toScreenLocation(asInterface=$first, IPackageStatsObserver=$second)"
    }

}
