/*
 * Sorts entries by where their key sits in order; keys missing from it get -1 and sort first.
 */
package o

internal class EntryOrderComparator(
    private val order: List<String>
) : Comparator<OrderedEntry> {

    override fun compare(
        o1: OrderedEntry,
        o2: OrderedEntry
    ): Int {

        return compareValues(
            order.indexOf(o1.orderKey()),
            order.indexOf(o2.orderKey())
        )
    }
}
