/*
 * Holds an optional start and end timestamp, reads both from a JSON value, writes them back under
 * the same keys and tells whether a timestamp falls inside the range.
 */
package o

import com.urbanairship.json.JsonException

class TimestampRange(
    private val start: Long?,
    private val end: Long?
) : isSyntheticFid {

    companion object {
        @Throws(JsonException::class)
        fun fromJson(json: fetchTrueFid?): TimestampRange? {
            if (json == null) {
                return null
            }
            return TimestampRange(
                json.IPackageStatsObserver("start_timestamp")?.onGetStatsCompleted(0L),
                json.IPackageStatsObserver("end_timestamp")?.onGetStatsCompleted(0L)
            )
        }
    }

    fun containsTimestamp(timestamp: Long): Boolean {
        // A null bound leaves that side open. The start is exclusive and the end inclusive, so
        // with 10 and 20 the timestamp 10 fails and 20 passes.
        return (start == null || start < timestamp) &&
                (end == null || end >= timestamp)
    }

    override fun toJsonValue(): getModelName {
        return jsonObjectOf(
            "start_timestamp" to start,
            "end_timestamp" to end
        ).toJsonValue()
    }
}
