// Stand-in for the Maps SDK's MapView where its maps engine can't load (no Play services maps module,
// as on this host): the map is then left blank and its lifecycle calls and map requests are skipped, so
// the screen around it runs. Where the engine loads, it is the SDK's MapView unchanged.
package maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback

class DeviceMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapView(context, attrs) {

    /** Whether the maps engine loaded, so the map can draw. */
    val canDraw: Boolean by lazy {
        runCatching { MapsInitializer.initialize(context) == ConnectionResult.SUCCESS }.getOrDefault(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) { if (canDraw) super.onCreate(savedInstanceState) }
    override fun onStart() { if (canDraw) super.onStart() }
    override fun onResume() { if (canDraw) super.onResume() }
    override fun onPause() { if (canDraw) super.onPause() }
    override fun onStop() { if (canDraw) super.onStop() }
    override fun onDestroy() { if (canDraw) super.onDestroy() }
    override fun onLowMemory() { if (canDraw) super.onLowMemory() }
    override fun onSaveInstanceState(outState: Bundle) { if (canDraw) super.onSaveInstanceState(outState) }
    override fun getMapAsync(callback: OnMapReadyCallback) { if (canDraw) super.getMapAsync(callback) }
}
