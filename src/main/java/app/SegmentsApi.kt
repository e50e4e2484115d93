/*
 * Declares two annotation-driven calls whose parameters are bound by SettingsProvider names such
 * as "X-Request-Id" and "INTERNAL_ATTEMPTS". Each call returns its result wrapped in
 * defaultSettings.
 */
package app

import o.FirebaseInstallationsException
import o.SettingsProvider
import o.SettingsSpiCall
import o.defaultSettings

interface SegmentsApi {
    @SettingsSpiCall(b006300630063c0063c = "v2.0/android/")
    fun requestSegments(
        @SettingsProvider(IPackageStatsObserver = "X-Request-Id") requestId: String,
        @SettingsProvider(IPackageStatsObserver = "INTERNAL_ATTEMPTS") attempts: Int
    ): defaultSettings<SegmentsResponse>

    /**
     * Unlike requestSegments, this SettingsSpiCall carries no path value. Its authToken is marked
     * with FirebaseInstallationsException rather than SettingsProvider.
     */
    @SettingsSpiCall
    fun loadSegmentDurations(
        @SettingsProvider(IPackageStatsObserver = "INTERNAL_ATTEMPTS") attempts: Int,
        @FirebaseInstallationsException authToken: String
    ): defaultSettings<MutableList<SegmentDuration>>
}
