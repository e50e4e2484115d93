/*
 * Holds one DeviceInfo, built once when the companion loads; getDeviceInfo returns that instance.
 */
package o

class StoreFlowHolder {
    companion object {
        private val deviceInfo: DeviceInfo = EventSerializer.create(
            declaration = DeviceStatsLambda.instance
        )

        fun getDeviceInfo(): DeviceInfo {
            return deviceInfo
        }
    }
}
