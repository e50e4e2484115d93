/*
 * Keeps a level number and a text hint in levelSettings and serves the level through the
 * PasscodeAttempts methods, with any out-of-range read falling back to 5. Three private
 * KeyValueStore classes make up the hint chain: an in-memory map, the stored hint, and the device
 * manufacturer.
 */
package o

import android.content.Context
import android.os.Build

class StatsRepository(
    private val context: Context,
    private val levelSettings: LevelSettings
) : PasscodeAttempts {


    // Cache first, then the stored hint, then the device manufacturer as fallback
    private val hintPipeline = KeyValueStores.combine(
        KeyValueStores.combine(StatsCache(), HintSetter()),
        ManufacturerProvider()
    )


    /**
     * Uses 5, the same value readCount falls back to.
     */
    override suspend fun applyDefaultLevel() {
        applyLevel(5)
    }

    override suspend fun applyLevel(i: Int) {
        levelSettings.setLevel(i)
    }



    override suspend fun readCount(): Int {
        val level = levelSettings.getLevel()
        // The range is inclusive, so a stored 0 or 5 is returned as is, while 7 or -1 both read as
        // 5.
        return if (level in 0..5) level else 5
    }

    override suspend fun getLabel(): String {
        return AppMeasurement.asInterface(context)
    }

    private inner class HintSetter : KeyValueStore<Unit, String> {
        override suspend fun invoke(hints: Unit, hint: String) {
            levelSettings.setHint(hint)
        }

        override suspend fun getValue(hints: Unit): String? {
            // An empty stored hint is reported as null, so it counts as having no value.
            return levelSettings.getHint().takeIf { it.isNotEmpty() }
        }

        override suspend fun clear(hints: Unit) {
            // Clearing stores null instead of an empty string.
            levelSettings.setHint(null)
        }
    }

    private class StatsCache : KeyValueStore<Unit, String> {

        private val map = HashMap<String, String>()

        override suspend fun invoke(hints: Unit, hint: String) {
            // The key is always Unit's string form, so this map holds at most one entry.
            map[hints.toString()] = hint
        }

        override suspend fun clear(hints: Unit) {
            map.remove(hints.toString())
        }

        override suspend fun getValue(hints: Unit): String? {
            return map[hints.toString()]
        }

    }

    private class ManufacturerProvider : KeyValueStore<Unit, String> {
        /**
         * Writes and clears do nothing here, so getValue always reads Build.MANUFACTURER again.
         */
        override suspend fun invoke(hints: Unit, hint: String) {
            // no cache
        }

        override suspend fun getValue(hints: Unit): String {
            return manufacturer()
        }

        override suspend fun clear(hints: Unit) {
            // no cache
        }

        private fun manufacturer(): String {
            return Build.MANUFACTURER
        }
    }

    companion object

}
