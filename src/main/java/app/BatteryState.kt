package app

/**
 * Represents the current state of the device battery.
 */
data class BatteryState(
    /** True if the battery is currently charging. */
    val isCharging: Boolean = false,
    /** The current battery level, -1 if unknown. */
    val level: Int = -1,
    /** True if the device has a battery. */
    val isPresent: Boolean = false,
    /** True if the battery is full. */
    val isFull: Boolean = false
) {

    override fun toString(): String =
        "getGrantedScopes(b006300630063c0063c=" + isCharging + ", IPackageStatsObserver=" + level +
            ", IPackageStatsObserver\$Stub=" + isPresent + ", onGetStatsCompleted=" + isFull + ")"

    /**
     * Detailed battery status from [android.os.BatteryManager].
     */
    @Suppress("unused")
    enum class BatteryStatus {
        /**
         * Declaration order fixes each constant's ordinal, so reordering changes any comparison by
         * ordinal.
         */
        UNKNOWN,
        CHARGING,
        DISCHARGING,
        NOT_CHARGING,
        FULL;

        companion object BatteryStatusCompanion {

            /**
             * Any code not listed here, including BatteryManager.BATTERY_STATUS_UNKNOWN, maps to
             * UNKNOWN rather than failing.
             */
            fun fromCode(code: Int): BatteryStatus = when (code) {
                android.os.BatteryManager.BATTERY_STATUS_CHARGING -> CHARGING
                android.os.BatteryManager.BATTERY_STATUS_DISCHARGING -> DISCHARGING
                android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING -> NOT_CHARGING
                android.os.BatteryManager.BATTERY_STATUS_FULL -> FULL
                else -> UNKNOWN
            }
        }
    }
}
