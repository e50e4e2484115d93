/*
 * Loads client_id from the bundled google_maps.properties asset through the Koin scope's Android
 * context, returning an empty string when the read fails or the key is absent.
 */
package o

import org.koin.android.ext.koin.androidContext

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import java.util.Properties

internal object ClientIdProvider : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, params: ParametersHolder): String {
        return runCatching {
            val properties = Properties()
            scope.androidContext().assets.open("google_maps.properties").use { properties.load(it) }
            properties.getProperty("client_id")
        }.getOrNull() ?: ""
    }
}
