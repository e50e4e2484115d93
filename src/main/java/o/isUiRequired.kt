package o

import com.jaldara.emea.base_kmm.data.vo.UADeviceDTO
import com.urbanairship.UAirship

/**
 * A [getShippingAddressRequirements] implementation that keeps the [UAirship] instance and
 * reads the device data from it.
 */
class isUiRequired(
    private val infoRegistry: setUserNavigationEnabled,
) : getShippingAddressRequirements {

    /**
     * Null until asInterface runs. deviceDto returns null while it is unset.
     */
    private var airship: UAirship? = null

    /**
     * Converts Airship device state and configuration into a [UADeviceDTO], or returns null
     * while Airship is not initialized.
     */
    override fun deviceDto(): UADeviceDTO? {
        // The local copy keeps the null check valid for the rest of the method.
        val airship = this.airship
        if (airship == null) {
            RemoteConfigRegistrar.Stub.IPackageStatsObserver("Airship not initialized yet.")
            return null
        }

        val appKey = airship.bc0063cc00630063().writeToParcel()
        val channelId = airship.`PackageStats$1`().bcc0063cc0063()
        val contactId = airship.`PackageStats$1`().bcc0063cc0063()
        val pushAddress = airship.`PackageStats$1`().bcc0063cc0063()
        val platformName = getSortedCustomAttributes.asBinder()
            .`IPackageStatsObserver$Stub$dppppp`()
            .onGetStatsCompleted()
            .IPackageStatsObserver()


        return UADeviceDTO(appKey, channelId, contactId, pushAddress, platformName)
    }

    /**
     * Stores the Airship instance, configures it and registers its channel id in [infoRegistry].
     */
    override fun asInterface(airship: UAirship) {
        val context = UAirship.IPackageStatsObserver()
        this.airship = airship

        val inbox = airship.`MediaBrowserCompat$MediaItem`()
        inbox.`IPackageStatsObserver$Stub`(
            isShippingAddressRequired(
                context,
                UAirship.bcc00630063c0063().PackageStats()
            )
        )

        airship.`MediaBrowserCompat$CustomActionResultReceiver`().setLimit(4)
        airship.`MediaBrowserCompat$MediaItem`().`IPackageStatsObserver$Stub`(true)

        // The channel id is passed as a lambda, so the registry gets the current value on each
        // read instead of one captured now.
        infoRegistry.register(
            Pair("Airship Channel ID") {
                airship.`PackageStats$1`().bcc0063cc0063()
            }
        )
    }

}
