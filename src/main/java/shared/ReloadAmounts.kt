package shared

/** The amounts a card can be reloaded with, as the market's config gives them. */
class ReloadAmounts(private val config: ReloadConfig) {
    fun amounts(): List<Double> = config.reloadAmounts
}
