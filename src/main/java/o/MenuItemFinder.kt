package o

// Depth-first search through the groups and their subgroups for the selection with the given id.
fun findSelection(menu: List<ProductGroup2>, itemId: String): ProductCustomisation? {
    menu.forEach { group ->
        group.selections.ifEmpty { null }?.let { findSelectionById(it, itemId) }?.also {
            return it
        }
        // Subgroups are searched only when this group's own selections hold no match; the first
        // match wins.
        if(group.groups.isNotEmpty()) {
            findSelection(group.groups, itemId)?.also {
                return it
            }
        }
    }
    return null
}
