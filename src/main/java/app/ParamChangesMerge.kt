/*
 * Folds a list of ParamChanges into one JsonObject with add, remove and set sections, merging
 * value sets per key across items in first-seen order; merge simply delegates to combine.
 */
package app

internal fun merge(items: List<ParamChanges>): JsonObject? = combine(items)

private fun combine(items: List<ParamChanges>): JsonObject? {
    val add = LinkedHashMap<String, MutableSet<String>>()
    val remove = LinkedHashMap<String, MutableSet<String>>()
    val set = LinkedHashMap<String, MutableSet<String>>()

    for (item in items) {
        for ((key, values) in item.add) {
            add.getOrPut(key) { LinkedHashSet() }.addAll(values)
        }
        for ((key, values) in item.remove) {
            remove.getOrPut(key) { LinkedHashSet() }.addAll(values)
        }
        for ((key, values) in item.set) {
            set.getOrPut(key) { LinkedHashSet() }.addAll(values)
        }
    }

    // Empty input, or items with nothing in any section, yield null rather than an empty object.
    if (add.isEmpty() && remove.isEmpty() && set.isEmpty()) return null

    // Empty sections are passed as null instead of empty maps.
    return jsonObjectOf(
        "add" to add.takeIf { it.isNotEmpty() },
        "remove" to remove.takeIf { it.isNotEmpty() },
        "set" to set.takeIf { it.isNotEmpty() }
    )
}
