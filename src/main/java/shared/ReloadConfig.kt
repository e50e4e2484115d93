package shared

import android.content.Context
import com.jaldara.uk.R

/** The market's stored-value card settings, from the config strings: reload and auto-reload amounts, the card limit, the currency. */
class ReloadConfig(
    val reloadAmounts: List<Double>,
    val autoReloadAmounts: List<Double>,
    val autoReloadThresholdAmounts: List<Double>,
    val maxCardBalance: Double,
    val currencyCode: String,
    val supportsAutoReload: Boolean,
    val supportsGooglePay: Boolean,
) {
    companion object {
        fun from(context: Context) = ReloadConfig(
            amounts(context.getString(R.string.reloadAmounts)),
            amounts(context.getString(R.string.autoreloadAmounts)),
            amounts(context.getString(R.string.autoreloadThresholds)),
            context.getString(R.string.maxCardBalance).toDouble(),
            context.getString(R.string.currencyCode),
            context.resources.getBoolean(R.bool.autoReload),
            context.resources.getBoolean(R.bool.supportsGooglePay),
        )

        /** "10,15,25" as amounts; anything that is not a number is skipped. */
        fun amounts(text: String): List<Double> = text.split(",").mapNotNull { it.trim().toDoubleOrNull() }
    }
}
