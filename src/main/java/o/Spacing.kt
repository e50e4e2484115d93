/*
 * Holds a count, minimum, maximum and total. DEFAULT sets min to Double.MAX_VALUE and max to its
 * negative, so any finite value passes both bounds when compared.
 */
package o

data class Spacing(
    val count: Int,
    val min: Double,
    val max: Double,
    val total: Double
) {
    companion object {
        @JvmStatic
        val DEFAULT: Spacing = Spacing(0, Double.MAX_VALUE, -1.7976931348623157E308, 0.0)
    }

    /**
     * Prints the four fields under the labels below, not their property names.
     */
    override fun toString(): String {
        return "showErrorNotification(b006300630063c0063c=${this.count}, onGetStatsCompleted=${this.min}, IPackageStatsObserver\$Stub=${this.max}, asInterface=${this.total})"
    }
}
