package o

import android.net.Uri
import com.google.android.gms.maps.MapView
import com.jaldara.emea.ui.activities.BaseActivity
import kotlinx.coroutines.launch

object MapsHelper
{
    // The label is percent-encoded so spaces or symbols in it stay inside the parenthesised
    // destination name.
    @JvmStatic
    fun mapsUrl(lat: Double, lng: Double, label: String?): String =
            "http://maps.google.com/maps?daddr=$lat,$lng (${Uri.encode(label)})"

    @JvmStatic
    fun initGoogleMaps(activity: BaseActivity)
    {
        // Creating a MapView once initialises the Google Maps SDK
        LifecycleScopes.scopeOf(activity).launch {
            try
            {
                MapView(activity).onCreate(null)
                AppLog.info("Initialised Google Maps.")
            }
            catch (e: Exception)
            {
                // Failures are only logged and never rethrown, so the activity keeps running.
                AppLog.warn("[EXPECTED] Initialized Google Maps but got: ${e.localizedMessage}")
            }
        }
    }
}
