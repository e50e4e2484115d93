/*
 * Sets up a PrefsCipher for two SecurePrefs stores, but only when the stored encryption version
 * resolves to 3. It checks the cipher against a stored confirmation value before installing it on
 * both stores, then marks itself initialized. Passcode and fingerprint-lock values are read and
 * written through the primary store only.
 */
package app

import android.content.Context

class EncryptionHelper (
    context: Context?,
    private val primaryPrefs: SecurePrefs,
    private val backupPrefs: SecurePrefs,
) {
    @JvmField
    var initialized = false

    private var cachedResource: PrefsCipher? = null

    private var onResultListener: ((Boolean) -> Unit)? = null

    init {
        start(context)
    }

    fun start(context: Context?) {
        if (initialized) return
        if(!isCurrentVersion()){
            return
        }

        // Once the version check passes, a null context throws here.
        with(PrefsCipherFactory.create(context!!)) {
            if (verify(this)) {
                setResource(this)
                initialized = true
                onResultListener?.invoke(true)
            }
        }
    }
    private fun isCurrentVersion() = run{
        val actual = resolveVersion()
        Logger.Default.tag(TAG).debug("current version: %s", actual)
        // A stored version of "1" gives 1, so start returns without creating a cipher.
        actual==3
    }

    // a stored version wins; a confirm value without a version means version 1
    private fun resolveVersion(): Int {
        if (primaryPrefs.contains("encryption_version")) {
            var version: String =
                primaryPrefs.getString("encryption_version")
            if (version.isNotEmpty()) {
                // A non-numeric stored version makes toInt throw NumberFormatException.
                return primaryPrefs.getString("encryption_version").toInt()
            }
        }
        if (primaryPrefs.contains("ENC_CONFIRM")) {
            var confirm: String =
                primaryPrefs.getString("ENC_CONFIRM")
            if (confirm.isNotEmpty()) {
                return 1
            }
        }
        // A store with neither a version nor a confirm value counts as current.
        return 3
    }

    fun getResource(): PrefsCipher? = cachedResource

    private fun setResource(resource: PrefsCipher?) {
        cachedResource = resource
        primaryPrefs.setCipher(resource)
        backupPrefs.setCipher(resource)
    }
    fun setPasscode(passcode: String) {
        primaryPrefs.putString(
            "key_passcode", passcode)
    }

    fun checkPasscode(input: String): Boolean {
        val storedPin =
            primaryPrefs.getString("key_passcode")
        Logger.Default.debug(TAG, "storedPin: <hidden> == <hidden>")
        // This reduces to input == storedPin, so an empty input matches only an empty stored
        // passcode.
        return !(input.isEmpty() && !storedPin.isEmpty()) && !(!input.isEmpty() && storedPin.isEmpty()) && input == storedPin
    }

    fun isFingerprintLocked(): Boolean {
        // Any stored value other than "true", including a missing one, reads as unlocked.
        return primaryPrefs.getString("fingerprint_lock") == "true"
    }

    fun setFingerprintLocked(locked: Boolean) {
        primaryPrefs.putString("fingerprint_lock", locked.toString())
    }

    //checks for key "ENC_CONFIRM" and decrypts its value to check for success
    private fun verify(resource: PrefsCipher?): Boolean {
        return if (resource != null) {
            if(!primaryPrefs.contains("ENC_CONFIRM")){
                // With no ENC_CONFIRM entry, any non-null cipher is accepted.
                return true
            }
            val decrypted = resource.decrypt(primaryPrefs.getRaw("ENC_CONFIRM"))
            // The cipher passes only if the decrypted text equals SENTENCE exactly.
            decrypted == SENTENCE
        } else {
            false
        }
    }

    companion object {
        private val TAG = "EncryptionHelper"
        private const val SENTENCE = "This is a longer sample to check that encryption and decryption works. Confirm this value!"
    }
}
