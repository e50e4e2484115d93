/*
 * Renders work spec entries as a tab-separated text table: a header line, then one row per entry
 * in list order. Each row gets the system id looked up by the entry's key, and its tags and unique
 * names looked up by id and joined with commas. An empty list yields only the header.
 */
@file:JvmName("DiagnosticsTable")

package app

private val TAG: String = TagHelper.tagFor("DiagnosticsWrkr")

fun getDiagnosticsTag(): String = TAG

fun getWorkInfoTable(
    tagLookup: TagLookup,
    nameLookup: NameLookup,
    systemIdLookup: SystemIdLookup,
    list: List<WorkSpecEntry>
): String = buildTable(tagLookup, nameLookup, systemIdLookup, list)

private fun buildTable(
    tagLookup: TagLookup,
    nameLookup: NameLookup,
    systemIdLookup: SystemIdLookup,
    list: List<WorkSpecEntry>
): String {
    val table = StringBuilder().apply {
        append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t")
    }
    list.forEach { workSpec ->
        val systemId = systemIdLookup.systemInfoFor(WorkSpecKeys.keyOf(workSpec))?.systemId
        val tagNames = tagLookup.tagsFor(workSpec.id)
            .joinToString(",")
        val idTags = nameLookup.namesFor(workSpec.id)
            .joinToString(",")
        table.append(formatRow(workSpec, tagNames, systemId, idTags))
    }

    return table.toString()
}

/**
 * Row columns are id, class, system id, state, unique names, tags.
 */
private fun formatRow(workSpec: WorkSpecEntry, tags: String, systemId: Int?, uniqueNames: String) = "\n${workSpec.id}\t " +
        "${workSpec.className}\t ${systemId}\t ${workSpec.state.name}\t $uniqueNames\t $tags\t"
