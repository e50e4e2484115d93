/*
 * Holds a device's name, brand, model, type, build id, operating-system details and architecture,
 * with equality, hashing and a string form written out by hand. equals and hashCode cover the same
 * nine fields, so two instances that compare equal also hash equally.
 */
package app

import com.datadog.android.api.context.DeviceType

public class DeviceInfo(
    val deviceName: String,
    val deviceBrand: String,
    val deviceModel: String,
    val deviceType: DeviceType,
    val deviceBuildId: String,
    val osName: String,
    val osMajorVersion: String,
    val osVersion: String,
    val architecture: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false
        val token = other
        if (deviceName != token.deviceName) return false
        if (deviceBrand != token.deviceBrand) return false
        if (deviceModel != token.deviceModel) return false
        // deviceType is compared by identity rather than equals, which agrees with equality only
        // if each DeviceType value is a single shared instance.
        if (deviceType !== token.deviceType) return false
        if (deviceBuildId != token.deviceBuildId) return false
        if (osName != token.osName) return false
        if (osMajorVersion != token.osMajorVersion) return false
        if (osVersion != token.osVersion) return false
        if (architecture != token.architecture) return false
        return true
    }

    /**
     * Folds each field's hash in turn with the multiplier 31, so swapping two field values, such
     * as name and brand, normally changes the result; Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = deviceName.hashCode()
        result = 31 * result + deviceBrand.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + deviceBuildId.hashCode()
        result = 31 * result + osName.hashCode()
        result = 31 * result + osMajorVersion.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + architecture.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("DeviceInfo(")
            append("deviceName=").append(deviceName)
            append(", deviceBrand=").append(deviceBrand)
            append(", deviceModel=").append(deviceModel)
            append(", deviceType=").append(deviceType)
            append(", deviceBuildId=").append(deviceBuildId)
            append(", osName=").append(osName)
            append(", osMajorVersion=").append(osMajorVersion)
            append(", osVersion=").append(osVersion)
            append(", architecture=").append(architecture)
            append(")")
        }
    }
}
