package o

/**
 * Computed once, when this file's properties initialize; tag() always returns it.
 */
private val trackerTag: String = TagFormatter.prefixed("WorkConstraintsTracker")

fun tag(): String {
    return trackerTag
}
