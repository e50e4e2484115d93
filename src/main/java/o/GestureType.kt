package o

/**
 * Represents a type of gesture.
 *
 * @property value the value representing the gesture (e.g. "tap" for the [TAP] type)
 */
enum class GestureType (private val value: String) {
  TAP ("tap"),
  SWIPE ("swipe"),
  HOLD ("hold");

  /**
   * Gets a [String] representation of the gesture.
   */
  override fun toString(): String = value

  companion object {
    /**
     * Converts a [String] gesture type (e.g. "tap", "swipe") to the equivalent [GestureType],
     * ignoring case.
     *
     * @throws IllegalArgumentException if [type] is unknown
     */
    @Throws(IllegalArgumentException::class)
    fun fromValue(type: String): GestureType {
      for (activated in values()) {
        // Only the input is lowercased, so "Tap" matches TAP; the stored values must stay
        // lowercase to be reachable.
        if (activated.value == type.lowercase()) {
          return activated
        }
      }

      // Empty or unrecognized strings end here.
      throw IllegalArgumentException("Unknown GestureType value: $type")
    }
  }
}
