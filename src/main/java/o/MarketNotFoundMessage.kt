/*
 * Defers building the log text for a market absent from the settings response until invoked.
 */
package o

internal class MarketNotFoundMessage(
    private val repository: SettingsRepository,
) : () -> String {
    override fun invoke(): String =
        "Market ${repository.marketProvider.marketCode()} not found in app settings response, " +
                "check AppSettingsMarketContainerVO"
}
