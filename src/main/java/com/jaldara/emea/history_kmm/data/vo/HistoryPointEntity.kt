/*
 * Holds one history record as a Realm object with four fields and maps it to the HistoryPoint
 * model.
 */
package com.jaldara.emea.history_kmm.data.vo

import app.HistoryPoint
import io.realm.kotlin.types.RealmObject

public class HistoryPointEntity : RealmObject {
    public var historyId: String = ""

    public var pointType: String = ""

    public var promotionName: String = ""

    public var pointsEarned: Float = 0f

    /**
     * Arguments are passed by position, so their order must match the parameter order of the
     * HistoryPoint constructor.
     */
    public fun toHistoryPoint(): HistoryPoint = HistoryPoint(
        historyId,
        pointType,
        promotionName,
        pointsEarned
    )
}
