package app

import android.view.View
import o.ConfigInstance

/**
 * Entry of the session-recording SDK: started with its configuration, then told about pages and
 * views. Recording needs the vendor's service, which this host does not have, so it keeps the
 * configuration and records nothing.
 */
object AppInitializer {
    private var config: ConfigInstance? = null

    fun start(config: ConfigInstance) {
        this.config = config
    }

    /** Whether the SDK has been started; the recording worker retries until it has. */
    @JvmStatic
    fun isInitialized(context: Any?): Boolean = config != null

    fun initialize(url: String) = Unit

    fun initialize(view: View) = Unit
}
