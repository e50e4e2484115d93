package app

import o.PasscodeStore

/**
 * The stored passcode as the passcode screen checks it. It is read once and kept; [clear] drops
 * the kept copy, so the next check reads the store again (after a new passcode was stored).
 */
class PasscodeHolder(private val store: PasscodeStore) {
    private var kept: String? = null

    private fun current(): String? = kept ?: store.passcode().also { kept = it }

    fun isSet(): Boolean = current() != null

    fun matches(passcode: String): Boolean = current()?.let { it == passcode } ?: false

    fun clear() {
        kept = null
    }
}
