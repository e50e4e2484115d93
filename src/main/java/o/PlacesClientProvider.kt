package o

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

internal object PlacesClientProvider : Function2<ServiceScope, ScopeArgs, PlacesClient> {

    override fun invoke(scope: ServiceScope, args: ScopeArgs) = provideClient(scope, args)

    fun provideClient(scope: ServiceScope, args: ScopeArgs): PlacesClient {
        val app = scope.resolve<Context>(Context::class, null, null)
        // GET_META_DATA makes metaData hold the manifest meta-data entries.
        val ai = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        val apiKey = ai.metaData.getString("com.google.android.geo.API_KEY")
        // Without the key, initialization is skipped and createClient depends on an earlier
        // Places.initialize.
        if (apiKey != null) Places.initialize(app, apiKey)
        return Places.createClient(app)

    }
}
