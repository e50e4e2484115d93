// Stand-in for the ads SDK's settings that the analytics consent screen switches (the SDK is neither
// in the tree nor served here): only the members this app calls; it keeps what it is told.
package o

object AdSdkSettings {
    var loggingEnabled = false
        private set
    var dataCollectionEnabled = false
        private set

    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    @JvmStatic
    fun setDataCollectionEnabled(enabled: Boolean) {
        dataCollectionEnabled = enabled
    }
}
