/*
 * Applies an email preferences state to the fragment's views. The three toggles take the
 * subscription flags. The language selector is filled from a JSON list held in string resources,
 * which is decoded again on every state change. A list with one entry or none sends the selector
 * to disableDimmed instead.
 */
package com.jaldara.emea.settings.emailPreferences

import com.jaldara.emea.data.vo.account.EmailLanguage
import kotlinx.serialization.builtins.ListSerializer
import androidx.lifecycle.Observer
import com.jaldara.uk.R
import o.EmailPreferences
import o.disableDimmed

class EmailPreferencesStateObserver(
    private val fragment: EmailPreferencesFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value, or one of any other type, makes this cast throw.
        val state = value as EmailPreferences
        fragment.binding.apply {
            splitIcon.isChecked = state.isUnsubscribedEmailUnChecked
            primaryIcon.isChecked = state.isUnsubscribedEmailUnChecked
            switchView.isChecked = state.isUnsubscribedEmail
            val languageJson = fragment.resources.getString(R.string.email_languages_json)
            val languages = fragment.json.decodeFromString(
                ListSerializer(EmailLanguage.serializer()),
                languageJson
            )
            // Worked example: a saved label "English" gives the prefix "En", which matches a code
            // such as "en-GB". A null label gives an empty prefix, which matches the first entry.
            // If nothing matches, -1 is passed on unchanged.
            if (languages.size > 1) {
                // Preselect the language whose code starts with the first two letters of the saved label.
                val defaultIndex = languages.indexOfFirst { language ->
                    language.code.startsWith(
                        state.language?.take(2) ?: "",
                        ignoreCase = true
                    )
                }
                val items = languages.map { it.displayName }
                selector.setItems(
                    items,
                    fragment.getString(R.string.email_preferences_language_title),
                    defaultIndex
                )
            } else {
                selector.disableDimmed()
            }
        }
    }
}
