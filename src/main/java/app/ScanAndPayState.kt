/*
 * Holds a card list together with a rewards count and level, exposing the list only through
 * getCards. Equality, hashing and the text form all cover these three values, so two states with
 * equal contents compare and hash alike.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.Card

class ScanAndPayState(
  private val stateB: List<Card>,
  val rewardsCount: Int,
  val rewardsLevel: String
) {
  fun getCards(): List<Card> {
    return stateB
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScanAndPayState) return false
    if (stateB != other.stateB) return false
    if (rewardsCount != other.rewardsCount) return false
    if (rewardsLevel != other.rewardsLevel) return false
    return true
  }

  /**
   * Folds the fields with 31 in the order equals compares them, so equal states yield equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = stateB.hashCode()
    result = 31 * result + rewardsCount.hashCode()
    result = 31 * result + rewardsLevel.hashCode()
    return result
  }

  override fun toString(): String {
    return "ScanAndPayState(cards=${stateB}, rewardsCount=${rewardsCount}, rewardsLevel=${rewardsLevel})"
  }
}
