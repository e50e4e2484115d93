package app

object LanguageSelector : User {
    private val languageSource: LanguageSource

    private val supportedLanguages: List<String>

    /**
     * Runs once, on first access of the object, so the source and list stay fixed afterwards.
     */
    init {
        val user: User = this
        // Components with their own scope resolve from it, all others from the container's root scope
        languageSource = (if (user is ScopedUser) user.componentScope() else user.container().toScope().scope())
            .get(LanguageSource::class, null, null) as LanguageSource
        // The language list is looked up under the default qualifier, and its cast to strings is
        // unchecked.
        val qualifier = Qualifiers.defaultQualifier() as Qualifier
        @Suppress("UNCHECKED_CAST")
        supportedLanguages = (if (user is ScopedUser) user.componentScope() else user.container().toScope().scope())
            .get(List::class, qualifier, null) as List<String>
    }

    /**
     * Example: supported [de, fr] with source [fr, en] gives fr, supported [it] with source [es]
     * gives es, and an empty source gives en.
     */
    fun languageSelection(): LanguageSelection {
        val languages = getLanguageCodes()
        val defaultLanguage = languageSource.getDefaultLanguage()
        // First supported language the source also offers, else the source's first language, else English
        val activeLanguage = supportedLanguages.firstOrNull { languages.contains(it) } ?: languages.firstOrNull() ?: "en"
        return LanguageSelection(activeLanguage, defaultLanguage)
    }

    fun getLanguageCodes(): List<String> = languageSource.getSupportedLanguageCodes()
}
