/*
 * Builds a LocationProvider from the locator's context, a resolved LocationDependency and a Google
 * Play services fused location client, and passes all three to LocationProviderImpl.
 */
package o

import com.google.android.gms.location.LocationServices

internal object LocationClientFactory : Function2<ServiceLocator, ServiceParams, LocationProvider> {
    override fun invoke(os: ServiceLocator, e: ServiceParams): LocationProvider = createLocationProvider(os, e)
    
    fun createLocationProvider(os: ServiceLocator, e: ServiceParams): LocationProvider {
        val context = os.getContext()
        val alignmentSource = os.resolve(LocationDependency::class, null, null)
        // getFusedLocationProviderClient returns a FusedLocationProviderClient bound to this
        // context.
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(os.getContext())
        
        return LocationProviderImpl(context, alignmentSource, fusedLocationClient)
    }
}
