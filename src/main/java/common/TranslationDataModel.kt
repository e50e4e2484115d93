/*
 * Mutable holder for one translation entry: a key, a value, a numeric type and a language id, each
 * defaulting to empty or zero, with equals, hashCode and toString covering all four.
 */
package common

class TranslationDataModel(
    var key: String = "",
    var value: String = "",

    var type: Int = 0,

    var langId: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationDataModel) return false
        if (this.key != other.key) return false
        if (this.value != other.value) return false
        if (this.type != other.type) return false
        if (this.langId != other.langId) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with the usual multiplier of 31, so models that are equal
        // on every field hash alike.
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + langId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TranslationDataModel(key=$key, value=$value, type=$type, langId=$langId)"
    }
}
