/*
 * Runs rule loading in the background and gates activity tracking on its result. scheduleInit
 * hands checkAndInit to the SDK executor. When tracking is not limited, checkAndInit loads raw
 * rules from the app settings into ActivityRules and sets the initialized flag. reportActivity
 * starts tracking only after that flag is set and the rule list is non-empty. Each entry point
 * returns early while CrashShield marks this object as crashing, and passes throwables to it.
 */
package app

import android.app.Activity

/**
 * Loads activity rules from the app settings and starts tracking activities once rules exist.
 */
object ActivityRulesIndexer {
    private val TAG = ActivityRulesIndexer::class.java.canonicalName
    @Volatile
    private var initialized = false

    @JvmStatic
    public fun scheduleInit() {
        if (CrashShield.isCrashing(ActivityRulesIndexer::class.java)) return
        try {
            try {
                // An Exception from submitting the task is only logged; any other Throwable
                // reaches the outer CrashShield handler.
                SdkEnvironment.getExecutor().execute {
                    checkAndInit()
                }
            } catch (ex: Exception) {
                DebugLog.logd(TAG, ex)
            }
        } catch (ex: Throwable) {
            CrashShield.handleThrowable(ex, ActivityRulesIndexer::class.java)
        }
    }

    @JvmStatic
    private fun checkAndInit() {
        if (CrashShield.isCrashing(ActivityRulesIndexer::class.java)) return
        try {
            val context = SdkEnvironment.getApplicationContext()
            val callTypeAnalyzerState = !TrackingPreferences.isTrackingLimited(context)
            if (callTypeAnalyzerState) {
                initIfNeeded()
                // Set even when initIfNeeded found no settings or rules, so reportActivity also
                // depends on the empty-rules check.
                initialized = true
            }
        } catch (ex: Throwable) {
            CrashShield.handleThrowable(ex, ActivityRulesIndexer::class.java)
        }
    }

    private fun initIfNeeded() {
        if (CrashShield.isCrashing(this)) return
        try {
            val appSettings =
                AppSettingsManager.queryAppSettings(SdkEnvironment.getApplicationId(), false) ?: return
            val rawRules = appSettings.rawRules ?: return
            ActivityRules.updateRules(rawRules)
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }

    @JvmStatic
    public fun reportActivity(activity: Activity) {
        if (CrashShield.isCrashing(ActivityRulesIndexer::class.java)) return
        try {
            try {
                if (!initialized || ActivityRules.getRules().isEmpty()) {
                    return
                }
                ActivityTracker.startTracking(activity)
            } catch (ex: Exception) {
                // Tracking failures are ignored.
            }
        } catch (ex: Throwable) {
            CrashShield.handleThrowable(ex, ActivityRulesIndexer::class.java)
        }
    }
}
