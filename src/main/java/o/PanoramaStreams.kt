/*
 * Turns one receipt, loaded by an optional key, into ordered rows: the reference line from the
 * product catalog, one row per item, the location summary, then an optional note.
 */
package o

class PanoramaStreams(private val repository: AvailabilityRepository) :
    MapsInitializer.Renderer<String?, List<ReceiptItem>> {

    override suspend fun onGetStatsCompleted(p0: String?) = buildReceiptItems(p0)

    private suspend fun buildReceiptItems(p0: String?): List<ReceiptItem> {
        val sample = repository.loadReceipt(p0)
        val order = sample.location
        val products = sample.productCatalog
        val items = sample.items
        val notes = sample.notes

        val orderNumber = products.lineFor(sample.reference)
        val productItems = items.map { it.toReceiptItem() }
        // Blank notes are dropped; the rest join one per line into a single note, and none is
        // added when nothing remains.
        val noteEntry = notes
            .filterNot(String::isBlank)
            .takeIf(List<String>::isNotEmpty)
            ?.let { ReceiptItem.Note(NoteTitle().title(), it.joinToString("\n")) }

        return listOf(orderNumber) + productItems + listOf(order.summary) + listOfNotNull(noteEntry)
    }
}
