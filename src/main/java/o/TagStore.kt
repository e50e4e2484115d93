/*
 * Stores listing tags; saveAll saves each tag in the set with that listing id.
 */
package o

interface TagStore {
    fun saveTag(tag: ListingTag)

    public fun saveAll(listingId: String, allTags: Set<String>) {
        for (tag in allTags) saveTag(ListingTag(tag, listingId))
    }

    fun getTags(listingId: String): List<String>
}
