/*
 * Immutable tier data; the @JvmField properties appear to Java as plain fields, and accept calls
 * visitRewardsTier.
 */
package o

class RewardsTier(val starCount: Int, val title: String?, val subtitle: String?, val level: Int, @JvmField val enabled: Boolean, @JvmField val tierPosition: TierPosition? = null): LayoutCallback {
  override fun accept(visitor: LayoutBinder): Int = visitor.visitRewardsTier(this)
}
