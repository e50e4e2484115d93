/*
 * Passes its dependencies on to BaseComponent and pushes each published Intent into a shared state
 * flow, where collectors see only the latest value.
 */
package app

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow

class IntentPublisher(
    private val intents: MutableStateFlow<Intent>,
    licenseListener: LicenseListener,
    locationChangeListener: LocationChangeListener,
    PRODUCT_VO: ProductVo,
    productGateway: ProductGateway,
    productInstance: ProductInstance,
    licenseState: LicenseState
) : BaseComponent(
    licenseListener,
    locationChangeListener,
    PRODUCT_VO,
    productInstance,
    productGateway,
    licenseState
) {
    fun publish(navigationPayload: Intent) {
        intents.value = navigationPayload
    }
}
