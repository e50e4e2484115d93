package common

import android.content.Context

/** The market's sign-up settings: its code, and whether terms and privacy are accepted separately. */
class RegionSettings(private val context: Context) {
    fun marketCode(): String = context.getString(R.string.market_code)

    fun hasSplitConsents(): Boolean = context.resources.getBoolean(R.bool.split_consents)
}
