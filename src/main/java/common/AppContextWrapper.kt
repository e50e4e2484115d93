/*
 * Makes a context whose configuration copies the base one, with only the locale replaced by the
 * current LanguageSettings language tag.
 */
package common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import o.LanguageSettings

/** Gives an activity the app's language. */
object AppContextWrapper {
    fun wrap(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(LanguageSettings.current().languageTag()))
        return base.createConfigurationContext(configuration)
    }
}
