/*
 * Builds a CachedSettings over the Realm bound under the realm qualifier. Each call to create
 * makes a new CachedSettings, while the Realm it wraps comes from a binding registered with
 * StatsScope.Singleton.
 */
package o

import io.realm.kotlin.Realm

object PanoramaChangeFactory : (ResolutionScope, ResolutionParams) -> SettingsCache {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): SettingsCache {
        return create(scope, params)
    }

    fun create(scope: ResolutionScope, params: ResolutionParams): SettingsCache {
        val realm = scope.resolve<Realm>(
            Realm::class, AppQualifiers.realmQualifier(), null
        )
        return CachedSettings(realm)
    }
}
