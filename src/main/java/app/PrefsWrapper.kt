package app

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

/**
 * SharedPreferences wrapper whose string values are stored encrypted with a [PrefsCipher].
 */
class PrefsWrapper(context: Context, prefsName: String) {

    private var prefs: SharedPreferences? = null

    private var resource: PrefsCipher? = null
    private var pending: Map<String, Any?>? = null

    init {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        // auto import legacy values
        LegacyStore.load(context)
        val legacy = LegacyStore.values()
        // The cipher is still null here, so writeAll only parks these values in pending; they are
        // written once setCipher gets a non-null cipher.
        if (legacy.isNotEmpty()) {
            writeAll(legacy)
        }
    }

    /**
     * Decides if this map can be put in the SharedPreferences instance immediately or should be put as pending
     *
     * @param munge a map with values needing munging before being put
     */
    private fun writeAll(munge: Map<String, Any?>) {
        if (resource != null) {
            for (key in munge.keys) {
                val value = munge[key]
                // Booleans become "true" or "false"; any other value is stored as its toString()
                // text.
                val valueString = if (value is Boolean) {
                    if (value) "true" else "false"
                } else {
                    value.toString()
                }
                put(key, valueString)
                // The legacy entry is dropped only after its encrypted copy is written.
                LegacyStore.remove(key)
            }
            pending = null
        } else {
            pending = munge
        }
    }

    /**
     * Sets the cipher for this class.  The cipher can be null.  When the cipher is put, then the cipher will be the new cipher, but all values from the
     * original cipher will be decoded and re-saved using the new cipher.  If the new cipher is null, the values will just be deleted.  If a decoded value
     * is null, an empty string will be put in for that key.
     *
     * @param c the new cipher
     */
    fun setCipher(c: PrefsCipher?) {
        // If the current cipher is null, we'll just save the new one.  Otherwise, we'll have to re-save all values,
        // either mapped to a new value using the new cipher, or just delete them.
        val oldMap: Map<String, *>
        val oldCipher: PrefsCipher?
        if (this.resource == null) {
            oldMap = emptyMap<String, Any>()
            oldCipher = null
        } else {
            // Save the old map
            oldMap = this.all()
            oldCipher = this.resource
            // Replace the old map
            clear()
        }
        this.resource = c
        if (oldCipher != null) {
            // Put all elements from the old map back in
            for ((key, value) in oldMap) {
                // Non-string or undecryptable values are stored as "".
                var munged = if (value is String) {
                    oldCipher.decrypt(value)
                } else {
                    null
                } ?: ""
                put(key, munged)
            }
        }
        if (pending != null) {
            // Replays values parked while no cipher was set; with a null cipher they stay pending.
            writeAll(pending!!)
        }
    }

    fun getDecrypted(key: String): String {
        var result = ""
        val value: String? = prefs?.getString(key, "")
        if (!TextUtils.isEmpty(value)) {
            if (resource != null) {
                // Returns "" for a missing or empty key, with no cipher, or when decryption yields
                // null.
                result = resource!!.decrypt(value!!).orEmpty()
            }
        }
        return result
    }

    fun getRaw(key: String): String {
        return prefs?.getString(key, "") ?: ""
    }

    fun put(key: String, value: String) {
        // With no cipher, putString gets null, which SharedPreferences treats as removing the key.
        prefs?.edit()?.putString(key, resource?.encrypt(value))?.commit()
    }

    fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }

    fun contains(key: String): Boolean = Bools.isTrue(prefs?.contains(key))

    fun clear(): Boolean = Bools.isTrue(prefs?.edit()?.clear()?.commit())

    fun all(): Map<String, *> = prefs?.all ?: emptyMap<String, Any>()
}
