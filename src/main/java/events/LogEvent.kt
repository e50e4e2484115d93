/*
 * Carries one log entry's value, flag, category, time and label as an immutable BaseLogEvent with
 * its own text form.
 */
package events

import java.util.Date

data class LogEvent(
    val labelValue: String,
    val enabled: Boolean,
    val category: String,
    val timestamp: Date,
    val label: String
) : BaseLogEvent() {

    /**
     * Replaces the generated toString, printing each field under the key beside it rather than
     * under its property name.
     */
    override fun toString() =
        "logEventInternalNoInterceptor(" +
                "b006300630063c0063c=$labelValue, " +
                "IPackageStatsObserver\$Stub=$enabled, " +
                "IPackageStatsObserver=$category, " +
                "onGetStatsCompleted=$timestamp, " +
                "asInterface=$label" +
                ")"

    companion object
}
