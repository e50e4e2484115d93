/*
 * Holds text keyed by language code, Parcelable and serializable, and resolves it against the
 * device locale's language each time it is read.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.util.Locale

@Parcelize
@Serializable
data class TranslationDTO constructor(
    private val translations: Map<String, String>
): Parcelable {
    /**
     * With only the "default" key present, translation() returns this value under any locale.
     */
    constructor(defaultValue: String) : this(mapOf("default" to defaultValue))

    companion object {
        fun empty(): TranslationDTO {
            return TranslationDTO(emptyMap())
        }
    }

    // Falls back to the first non-default entry, then to the default one.
    fun translation(): String {
        val language = currentLanguage()
        // Example: with "en" to "Hi" and "default" to "Hallo" under locale "fr", the result is
        // "Hi"; an empty map yields "".
        return translations[language]
            ?: translations.keys.firstOrNull { it !="default" }?.let { translations[it] }
            ?: defaultTranslation()
            ?: ""
    }

    private fun currentLanguage(): String {
        return Locale.getDefault().language
    }

    fun defaultTranslation() = translations["default"]

    /**
     * Recomputed on every read, so it follows locale changes.
     */
    val text: String get() = translation()

    override fun describeContents(): Int {
        return 0
    }
}
