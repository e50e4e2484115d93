/*
 * Merges feature items into the persisted feature store, either for one key or for every key of a
 * collection. Each call checks the crash guard, verifies the store, loads it, adds the items and
 * saves it back. Any throwable is handed to the crash guard instead of propagating.
 */
package app

import kotlin.jvm.JvmStatic

object ConfigurationApplier {
    private val TAG = ConfigurationApplier::class.java.name

    @JvmStatic
    fun applyConfiguration(featureRequirements: FeatureKey, configEntry: FeatureEntry) {
        // Locking on the class object serializes the load-modify-save sequence, so concurrent
        // calls cannot overwrite each other's additions.
        synchronized(ConfigurationApplier::class.java) {
            if (CrashGuard.isDisabled(ConfigurationApplier::class.java)) {
                return
            }
            try {
                StoreChecks.verify()
                val store = FeatureStorage.load()
                store.addItems(featureRequirements, configEntry.getItems())
                FeatureStorage.save(store)
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, ConfigurationApplier::class.java)
            }
        }
    }

    @JvmStatic
    fun autoResolveFeatures(featureCompatibility: FeatureCollection) {
        synchronized(ConfigurationApplier::class.java) {
            if (CrashGuard.isDisabled(ConfigurationApplier::class.java)) {
                return
            }
            try {
                StoreChecks.verify()
                val store = FeatureStorage.load()
                for (feature in featureCompatibility.getFeatureKeys()) {
                    val featureEntry = featureCompatibility.get(feature)
                        ?: throw IllegalStateException("Required value was null.")
                    store.addItems(feature, featureEntry.getItems())
                }
                // The store is saved once, after all keys are added, so an exception for any key
                // means nothing is saved.
                FeatureStorage.save(store)
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, ConfigurationApplier::class.java)
            }
        }
    }
}
