/*
 * Wraps the provider from ServiceProvider.create() in a single shared instance that can answer
 * fetch and process calls itself instead of passing them on. The first getInstance call fixes the
 * enable flag, and later calls get the same instance whatever argument they pass. initialize
 * always goes to the delegate, whether the flag is set or not.
 */
package core

import android.app.Activity
import android.content.Context

class MockableServiceProvider : ServiceProvider() {
    companion object {
        private var instance: MockableServiceProvider? = null

        /**
         * Creation and the flag assignment sit inside one synchronized block, so concurrent first
         * callers cannot build two instances.
         */
        fun getInstance(enable: Boolean): MockableServiceProvider {
            synchronized(this) {
                if (instance == null) {
                    instance = MockableServiceProvider()
                    instance!!.isEnable = enable
                }
                return instance!!
            }
        }
    }

    private val delegate = ServiceProvider.create()

    // When set, requests are answered locally with fixed results instead of going to the delegate
    private var isEnable: Boolean = false

    override fun initialize(
        context: Context,
        rewriter: ServiceSettings
    ) {
        delegate.initialize(context, rewriter)
    }

    override fun fetch(serviceName: String, callback: ProcessorCallback) {
        if (isEnable) {
            // serviceName is ignored here and the callback runs at once, on the calling thread.
            callback.onResult("test")
        } else {
            delegate.fetch(serviceName, callback)
        }
    }

    override fun process(callerToken: String, appId: String, activity: Activity, guard: CompletionListener) {
        if (isEnable) {
            // Reports success straight to the listener, so callerToken and appId are never used.
            guard.onComplete(activity, ServiceResult(true, ServiceStatus.SUCCESS, ServiceResultData(0)), "")
        } else {
            delegate.process(callerToken, appId, activity, guard)
        }
    }

}
