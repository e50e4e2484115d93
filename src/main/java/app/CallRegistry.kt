package app

import android.content.Context

class CallRegistry {
    /**
     * Guarded by this instance's monitor. Every method below synchronizes on this before touching
     * it.
     */
    private val map: MutableMap<Feature, ApiResult> = HashMap<Feature, ApiResult>()

    /**
     * Adds the calls in the given [EventLog] to this registry.
     *
     * @param eventLog the [EventLog] to add.
     */
    fun addAll(eventLog: EventLog?) {
        synchronized(this) {
            if (eventLog == null) {
                return
            }
            // If no result can be created for a feature, its calls are dropped and not retried
            // later.
            for ((key, value) in eventLog.callsByFeature()) {
                val apiResult: ApiResult? = this.getOrCreate(key)
                if (apiResult == null) {
                    continue
                }
                for (call: RemoteCall in value) {
                    apiResult.add(call)
                }
            }
        }
    }

    /**
     * Adds a single [RemoteCall] for the given [Feature] to this registry.
     *
     * @param features the feature to whom this call belongs.
     * @param call     the [RemoteCall] to add.
     */
    fun add(features: Feature, call: RemoteCall) {
        synchronized(this) {
            val apiResult: ApiResult? = this.getOrCreate(features)
            if (apiResult == null) {
                return
            }
            apiResult.add(call)
        }
    }

    /**
     * Gets the [Feature]s currently included in this registry.
     *
     * @return a set containing the [Feature]s currently included in this registry.
     */
    fun getFeatureKeys(): Set<Feature> {
        synchronized(this) {
            // This is the map's live key view, not a copy, so later additions show through it.
            return map.keys
        }
    }

    /**
     * Gets the [ApiResult] for the given [Feature] from this registry.
     *
     * @param features the feature to whom the [ApiResult] belong.
     * @return the [ApiResult] for the given [Feature] from this registry.
     */
    operator fun get(features: Feature): ApiResult? {
        synchronized(this) {
            return map.get(features)
        }
    }

    /**
     * Gets the total number of [RemoteCall]s included in this registry.
     *
     * @return the total number of [RemoteCall]s included in this registry.
     */
    fun getCount(): Int {
        var count: Int = 0
        // Summed under one lock so the total reflects a single consistent view of all features.
        synchronized(this) {
            for (apiResult: ApiResult in this.map.values) {
                count = count + apiResult.size()
            }
        }
        return count
    }

    /**
     * Gets the [ApiResult] for the given [Feature] from this registry.
     * If no [ApiResult] exists for the given [Feature], a new [ApiResult]
     * will be created and added to the map when a [ContextHolder] is available.
     *
     * @param features the feature to whom the [ApiResult] belong.
     * @return the [ApiResult] for the given [Feature], or null if none could be created.
     */
    private fun getOrCreate(features: Feature): ApiResult? {
        // Callers already hold this monitor, and re-entering it does not block.
        synchronized(this) {
            var apiResult: ApiResult? = this.map.get(features)
            if (apiResult == null) {
                val context: Context = ContextProvider.applicationContext()
                val internalListenerKey: ContextHolder? = ContextHolder.findHolder(context)
                // If the application context has no ContextHolder, nothing is cached and null is
                // returned. The next call tries again.
                if (internalListenerKey != null) {
                    apiResult = ApiResult(internalListenerKey, Transport.create(context))
                }
                if (apiResult == null) {
                    return null
                }
                // Only created results are stored, so a failed attempt leaves the map unchanged.
                this.map.put(features, apiResult)
            }
            return apiResult
        }
    }
}
