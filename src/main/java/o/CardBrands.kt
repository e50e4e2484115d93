/*
 * Translates card brands to lowercase string keys and translates keys to drawable resource ids.
 * brandName returns the key for each listed CardBrand and null for any other brand. brandIcon
 * lowercases the key with the default locale before matching it, so keys from brandName match
 * directly and "ecmc" is accepted as another mastercard key. Both methods update the shared
 * counters.
 */
package o

import java.util.Locale

object CardBrands {
    fun brandName(brand: CardBrand?): String? {
        val i2 = counterB + 119
        counterA = i2 % 128
        val x = i2 % 2
        return when (brand) {
            CardBrand.VISA -> "visa"
            CardBrand.AMEX -> "amex"
            CardBrand.MASTERCARD -> {
                val i = counterB + 121
                counterA = i % 128
                if (i % 2 == 0) (null as Any).hashCode()
                "mastercard"
            }
            CardBrand.DISCOVER -> {
                val i = counterA + 43
                counterB = i % 128
                val y = i % 2
                "discover"
            }
            else -> null
        }
    }

    /**
     * An unrecognized key falls through to 0. A null key returns 1 or 0, depending on the counter
     * parity.
     */
    fun brandIcon(brandKey: String?): Int {
        if (brandKey == null) {
            val i4 = counterA + 21
            counterB = i4 % 128
            return if (i4 % 2 != 0) 1 else 0
        } else {
            // Lowercasing lets "VISA" and "visa" reach the same branch.
            val brand = brandKey.lowercase(Locale.getDefault())

            when (brand) {
                "amex" -> return com.jaldara.uk.R.drawable.brand_amex
                "discover" -> return com.jaldara.uk.R.drawable.brand_discover
                "ecmc", "mastercard" -> {
                    val icon = com.jaldara.uk.R.drawable.brand_mastercard
                    val i3 = counterA + 71
                    counterB = i3 % 128
                    if (i3 % 2 != 0) (null as Any).hashCode()
                    return icon
                }
                "google_pay" -> return com.jaldara.uk.R.drawable.brand_google_pay
                "visa" -> return com.jaldara.uk.R.drawable.brand_visa
            }
        }
        return 0
    }

    // Rolling counters that select between code paths.
    private var counterA: Int = 1

    private var counterB: Int = 0

    init {
        val i = counterA + 27
        counterB = i % 128
        if (i % 2 != 0) {
            (null as Array<Any>).size
        }
    }
}
