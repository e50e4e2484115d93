/*
 * Parses the config once at construction, which may throw JsonException, then forwards every
 * InfoBase accessor to the parsed properties.
 */
package app

import com.urbanairship.json.JsonException

class SideSheetDelegate @Throws(JsonException::class) constructor(
    behaviorConfig: InfoJson
) : InfoBase() {

    private val delegate: InfoProperties = InfoPropertiesParser.parse(behaviorConfig)

    override fun kind() = delegate.kind()

    override fun entries() = delegate.entries()

    override fun rules() = delegate.rules()

    override fun details() = delegate.details()

    override fun frame() = delegate.frame()

    override fun style() = delegate.style()
}
