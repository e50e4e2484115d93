/*
 * Wraps an optional value filter and an optional option filter, passing each query to whichever
 * part is present and answering false or null when that part is absent. Equality and hashing
 * compare both parts structurally, so two instances built from equal parts are equal and share a
 * hash code.
 */
package common

public class CombinedFilter(
    val inner: ValueFilter? = null,
    @JvmField val options: OptionFilter? = null
) {
    public val isValid: Boolean
        get() {
            // Validity depends on inner alone; without an inner the filter is invalid whatever
            // options holds.
            inner?.run { return this.isValid() }
            return false
        }

    public fun isOptionEnabled(option: Int): Boolean = options?.isEnabled(option) ?: false
    public fun matches(valueToFind: String): Boolean = inner?.matches(valueToFind) ?: false
    public fun value(): String? = inner?.value()
    public fun optionValue(): Int? = options?.optionValue()
    /**
     * A null inner gives false, so a filter with no inner is never reported as empty.
     */
    public fun isInnerEmpty(): Boolean = inner != null && inner.isEmpty

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedFilter) {
            return false
        }

        if (inner != other.inner) {
            return false
        }
        if (options != other.options) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = inner?.hashCode() ?: 0
        // With both parts null the hash is 31 * 0 + 0 = 0.
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "getPanoramaId(IPackageStatsObserver\$Stub=$inner, asInterface=$options)"
    }
}
