/*
 * Builds a Places client for the given context and reads the API key from the app's manifest
 * meta-data entry com.google.android.geo.API_KEY.
 */
package o

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

internal object PlacesClientProvider : (Context) -> PlacesClient {

    override fun invoke(app: Context) = provideClient(app)

    fun provideClient(app: Context): PlacesClient {
        val appInfo = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        val apiKey = appInfo.metaData.getString("com.google.android.geo.API_KEY")
        // Places is initialized with the new Places API enabled only when the key is present. The
        // client is created either way.
        if (apiKey != null) Places.initializeWithNewPlacesApiEnabled(app, apiKey)
        return Places.createClient(app)

    }
}
