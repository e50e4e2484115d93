package o

/**
 * [FlagProvider] that reads its value from the given [FlagStore].
 *
 * @property store The store the flag is read from.
 */
class StoredFlagProvider(
    private val store: FlagStore
) : FlagProvider {

    /**
     * Returns the flag as read from [store].
     */
    override suspend fun isEnabled(): Boolean {
        // Not cached here: each call reads the store again.
        return store.readFlag()
    }
}
