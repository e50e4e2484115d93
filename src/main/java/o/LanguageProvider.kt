package o

import java.util.Locale

/**
 * The language the app shows its texts in.
 */
object LanguageProvider {
    fun current(): String = Locale.getDefault().language
}
