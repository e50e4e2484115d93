/*
 * When stats complete, fetches a fragment from the account store, stores it back if one came, then
 * sends a lowercased reward level to the renderer.
 */
package o

import java.util.Locale

class AppConfig(private val accountStore : AccountStore, private val renderer: MapsInitializer) : MapsInitializer.Renderer {

    override suspend fun onGetStatsCompleted(result: Unit) {
        val fragment = loadFragment()
        reportLevel(fragment)
        logLevel(fragment)
    }

    // Any failure while loading counts as no data.
    private suspend fun loadFragment(): SupportMapFragment? =
        runCatching { accountStore.fetchFragment() }.getOrNull()

    private suspend fun reportLevel(fragment: SupportMapFragment?) {
        fragment?.let { accountStore.saveStores(it) }
    }

    private fun logLevel(fragment: SupportMapFragment?) {
        // A null fragment or null value still sends reward_level_none, and Locale.ROOT keeps the
        // lowercasing the same in every device language.
        val currentLevel = fragment?.onGetStatsCompleted()?.lowercase(Locale.ROOT) ?: "none"
        renderer.IPackageStatsObserver("reward_level_" + currentLevel, "reward_level_")
    }

}
