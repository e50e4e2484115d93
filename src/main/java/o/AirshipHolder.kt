package o

import com.urbanairship.UAirship

/**
 * Keeps the push SDK instance once it is ready.
 */
class AirshipHolder {
    private var airship: UAirship? = null

    fun setAirship(airship: UAirship) {
        this.airship = airship
    }

    fun airship(): UAirship = checkNotNull(airship) { "the push SDK is not ready" }
}
