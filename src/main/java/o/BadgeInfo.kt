/*
 * Carries badge data with private setters; accept passes it to LayoutBinder.visitBadgeInfo and
 * returns that Int.
 */
package o

class BadgeInfo : LayoutCallback {
  var rank: Int = 0
    private set
  var badgeText: String? = null
    private set
  var badgeIcon: String? = null
    private set
  var badgeLabel: String? = null
    private set

  override fun accept(visitor: LayoutBinder): Int = visitor.visitBadgeInfo(this)
}
