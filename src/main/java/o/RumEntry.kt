/*
 * Immutable pairing of a RumConfigurationDTO with a string key, compared by value.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.RumConfigurationDTO

data class RumEntry(
    val configuration: RumConfigurationDTO,
    val key: String
)
