/*
 * Exposes the default-marker drawable as a BitmapDescriptor through a no-argument function, looked
 * up via the provider's context on each call.
 */
package o

import com.google.android.gms.maps.model.BitmapDescriptor

internal class MarkerIconDefault(private val markerIconProvider: MarkerIconProvider) :
    Function0<BitmapDescriptor> {
    
    override fun invoke(): BitmapDescriptor {
        
        return createMarkerIcon()
    }
    
    fun createMarkerIcon(): BitmapDescriptor {
        
        // The !! throws if the lookup yields null.
        return markerIconProvider.context.getBitmapDescriptor(com.jaldara.uk.R.drawable.marker_default)!!
    }
}
