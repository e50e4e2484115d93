/*
 * Adapts a PrefsWrapper to KeyValueStore, forwarding each callback to the matching wrapper method.
 */
package app

class PrefsWrapperListener(private val wrapper: PrefsWrapper) : KeyValueStore {
    override fun put(key: String, value: String) {
        wrapper.put(key, value)
    }

    override fun onProviderChanged(key: String) {
        // This removal uses apply, so it is written asynchronously, unlike put and clear, which
        // commit.
        wrapper.remove(key)
    }

    override fun onLocationLost() {
        wrapper.clear()
    }

    override fun getDecrypted(key: String): String = wrapper.getDecrypted(key)

    override fun contains(key: String): Boolean = wrapper.contains(key)

}
