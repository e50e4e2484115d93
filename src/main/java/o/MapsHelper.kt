/*
 * Builds Google Maps destination URLs and warms up the Google Maps SDK inside an activity's
 * lifecycle scope.
 */
package o

import android.net.Uri
import com.google.android.gms.maps.MapView
import com.jaldara.emea.ui.activities.BaseActivity
import androidx.lifecycle.lifecycleScope
import app.AppLogger
import kotlinx.coroutines.launch

object MapsHelper
{
    // The label is URI-encoded, and a null label becomes empty, so (1.5, 2.0, null) gives
    // "daddr=1.5,2.0 ()".
    @JvmStatic
    fun mapsUrl(lat: Double, lng: Double, label: String?): String =
            "http://maps.google.com/maps?daddr=$lat,$lng (${Uri.encode(label.orEmpty())})"

    @JvmStatic
    fun initGoogleMaps(activity: BaseActivity)
    {
        // Creating a MapView once initialises the Google Maps SDK
        activity.lifecycleScope.launch {
            try
            {
                MapView(activity).onCreate(null)
                AppLogger.debug("Initialised Google Maps.")
            }
            catch (e: Exception)
            {
                // Exceptions are only logged, so a failed warm-up does not propagate.
                AppLogger.debug("[EXPECTED] Initialized Google Maps but got: ${e.localizedMessage}")
            }
        }
    }
}
