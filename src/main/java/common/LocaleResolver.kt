/*
 * Builds a Locale from the properties' language, with the country forced to TN for Arabic in any
 * letter case.
 */
package common

import java.util.Locale

internal fun resolve(
    countryProperties: CountryProperties,
): Locale {
    val country = when (countryProperties.language().lowercase()) {
        "ar" -> "TN"
        else -> countryProperties.country()
    }
    return Locale(
        countryProperties.language(),
        country,
    )
}
