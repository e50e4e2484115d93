package o

/**
 * Tags the device's push channel; a tag with a prefix filter replaces the tag with that prefix.
 */
interface TagManager {
    fun addTag(tag: String, prefixFilter: String?)

    fun addTag(tag: String)
}
