package shared

/** Switches of the order tabs that the market's translated settings carry. */
class TranslationsRepository(private val favouritesEnabled: Boolean = true) {
    /** Whether the order tabs show the member's favourite products. */
    fun isFavoritesEnabled(): Boolean = favouritesEnabled
}
