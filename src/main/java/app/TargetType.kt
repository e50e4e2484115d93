/*
 * Maps targets to JSON strings; fromJsonValue returns null for any unmatched or differently cased
 * string.
 */
package app

enum class TargetType(val jsonValue: String) {
  CHANNEL("channel"),
  CONTACT("contact");

  companion object {
    fun fromJsonValue(value: String): TargetType? =
        values().firstOrNull {
          it.jsonValue == value
        }
  }
}
