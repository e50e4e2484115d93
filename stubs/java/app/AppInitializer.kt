// Stand-in for the session-recording SDK's entry (the SDK is neither in the tree nor served by any registry):
// only the members this app calls; it keeps the configuration it is started with and records nothing.
package app

import android.view.View
import o.ConfigInstance

/** Started with its configuration, then told about pages and views (recording needs the vendor's service). */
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
