package o

import java.util.Locale

/**
 * The language the app shows its texts in: the device's.
 */
object LanguageSettings {
    fun current(): AppLanguage = AppLanguage(Locale.getDefault())

    class AppLanguage(private val locale: Locale) {
        fun languageTag(): String = locale.toLanguageTag()
    }
}
