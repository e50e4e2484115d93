/*
 * Status item compared field by field; accept forwards it to LayoutBinder.measureChild rather than
 * a dedicated visit method.
 */
package o

class RewardsStatusItem() : LayoutCallback {
  var levelColor: Int = 0
    private set
  var levelName: String? = null
    private set
  var starExpiryInfo: String? = null
    private set

  override fun accept(visitor: LayoutBinder): Int = visitor.measureChild(this)

  /**
   * Identical references match at once; otherwise both must be RewardsStatusItem with all three
   * fields equal, two nulls counting as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RewardsStatusItem) return false

    if (levelColor != other.levelColor) return false
    if (levelName != other.levelName) return false
    if (starExpiryInfo != other.starExpiryInfo) return false

    return true
  }

  /**
   * Uses the same fields as equals, so equal items share a hash; color 2 with both strings null
   * gives 2*31*31 = 1922.
   */
  override fun hashCode(): Int {
    var result = levelColor.hashCode()
    result = 31 * result + (levelName?.hashCode() ?: 0)
    result = 31 * result + (starExpiryInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "RewardsStatusItem(levelColor=${levelColor}, levelName=${levelName}, starExpiryInfo=${starExpiryInfo})"
  }
}
