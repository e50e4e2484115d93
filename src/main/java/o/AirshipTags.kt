package o

import com.urbanairship.UAirship

internal class AirshipTags : TagManager {

    /**
     * Deferred so UAirship.shared() is not called until a tag is first added.
     */
    private val airship by lazy { UAirship.shared() }

    // Returns a mutable copy of the channel's current tags.
    private fun tags(): MutableSet<String> = airship.`PackageStats$1`().tags().toMutableSet()

    // Removes the first tag that starts with the given prefix from the channel.
    private fun removeWithPrefix(prefix: String) {
        val tag = tags().find {
            it.startsWith(prefix)
        } ?: return

        airship.`PackageStats$1`().editTags().removeTag(tag).commit()
    }

    override fun addTag(tag: String, prefixFilter: String?) {
        prefixFilter?.let {
            removeWithPrefix(it)
        }
        val formattedTag = tag.formattedTag()

        AppLogger.debug("setTag: $formattedTag")
        tags().add(formattedTag)
        // The formatted tag, not the raw input, is what gets committed.
        airship.`PackageStats$1`()
            .editTags()
            .addTag(formattedTag)
            .commit()
    }

    override fun addTag(tag: String) {
        addTag(tag, null)
    }

    private fun String.formattedTag(): String {
        // Each run of dots and spaces becomes one underscore, then lowercased: "My Tag.v2" becomes
        // "my_tag_v2".
        return replace("[. ]+".toRegex(), "_").lowercase()
    }

    companion object
}
