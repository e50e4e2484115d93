/*
 * Wraps one PlatformVersion in a fixed list of two platforms, built once at construction and
 * returned as the same list on each call.
 */
package app

import o.AutoValue_CrashlyticsReport_Session_Application_Organization

class PlatformList(version: PlatformVersion) {
    private val platforms: List<Platform> = listOf(
        AutoValue_CrashlyticsReport_Session_Application_Organization(version),
        DefaultPlatform(version)
    )

    fun getPlatforms(): List<Platform> {
        return platforms
    }
}
