package com.jaldara.emea.settings.emailPreferences

import com.jaldara.emea.data.vo.account.EmailLanguage
import kotlinx.serialization.builtins.ListSerializer
import o.AppResources
import o.EmailPreferencesUiState
import o.ViewUtils
import o.getLayoutInflater

class EmailPreferencesStateObserver(
    private val fragment: EmailPreferencesFragment
) : getLayoutInflater<Any?> {
    override fun onChanged(value: Any?) {
        // Unchecked cast: any value other than EmailPreferencesUiState throws ClassCastException.
        val state = value as EmailPreferencesUiState
        fragment.childHandlesBack().apply {
            // Both email switches mirror the same email flag.
            lazyDependency.isChecked = state.isEmailEnabled()
            permissionLauncher.isChecked = state.isEmailEnabled()
            smsSwitch.isChecked = state.isSmsEnabled()
            // The language list is decoded from a string resource on every state change.
            val languageJson = fragment.resources.getString(AppResources.StringIds.emailLanguagesJson)
            val languages = fragment.json().decodeFromString(
                ListSerializer(EmailLanguage.serializer()),
                languageJson
            )
            // With one language or none there is nothing to choose, so the picker is dimmed.
            if (languages.size > 1) {
                // Preselect the language whose code starts with the first two letters of the saved label.
                val defaultIndex = languages.indexOfFirst { language ->
                    language.languageCode().startsWith(
                        state.label?.take(2) ?: "",
                        ignoreCase = true
                    )
                }
                // Items keep the list order, so defaultIndex points at the same language.
                val items = languages.map { it.displayName() }
                languagePicker.setItems(
                    items,
                    fragment.getString(AppResources.StringIds.languagePickerTitle),
                    defaultIndex
                )
            } else {
                ViewUtils.disableDimmed(languagePicker)
            }
        }
    }
}
