/*
 * Holds one serializable history point record and turns it into a HistoryPointEntity by copying
 * its four fields. Every field has a default, so decoding accepts input with missing keys.
 */
package app

import com.jaldara.emea.history_kmm.data.vo.HistoryPointEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded form independent of this class's own package and name.
 */
@Serializable
@SerialName("com.jaldara.emea.history_kmm.data.vo.HistoryPoint")
class HistoryPoint constructor(
    @JvmField val historyId: String = "",
    val pointType: String = "",
    val promotionName: String = "",
    val pointsEarned: Float = 0.0f
) {
    /** Copies this point into a new [HistoryPointEntity]. */
    fun toEntity(): HistoryPointEntity {
        val entity = HistoryPointEntity()
        entity.historyId = historyId
        entity.pointType = pointType
        entity.promotionName = promotionName
        entity.pointsEarned = pointsEarned
        return entity
    }
}
