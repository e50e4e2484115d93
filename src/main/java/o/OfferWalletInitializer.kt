/*
 * Registers all sixteen bindings of this settings module into the given Registry, and
 * AppSettingsModule runs it through createRegistry. Each block builds a BindingDefinition on the
 * root qualifier from the bound type, an optional qualifier, a factory and a StatsScope. It wraps
 * that in StatsSession for Singleton or StatsSessionWrapper for Factory, registers it and hands it
 * with the module to StatsCallbackStub. Nine Singleton blocks also call prepareEager: six always,
 * three only when isEager() is true. The factories resolve one another; for example, HttpConfig
 * needs both qualified LocationListeners, SettingsCache and ApiConfig, and SettingsCache in turn
 * needs the Realm.
 */
package o

import com.jaldara.emea.data.api.ShapeHelper
import io.realm.kotlin.Realm

object OfferWalletInitializer : (Registry) -> Unit {
    override fun invoke(module: Registry): Unit = registerAll(module)

    fun registerAll(mod: Registry) {
        with(mod) {
            val f = ZoomControlsFactory
            // Bound with no qualifier, so ZoomControlsFactory and any other resolver find
            // AppSettingsRepository by type alone.
            val clazz = BindingDefinition(Queries.getRootQualifier(), AppSettingsRepository::class, null, f, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            // Only this binding, HttpConfig and the Realm make eager preparation depend on
            // isEager(); the storage, StorageBundle and ChipDrawable blocks below call
            // prepareEager unconditionally.
            if (isEager()) {
                prepareEager(stats)
            }
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = HttpConfigFactory
            val clazz = BindingDefinition(Queries.getRootQualifier(), HttpConfig::class, null, f, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            if (isEager()) {
                prepareEager(stats)
            }
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = LocationButtonFactory
            // RequestSender uses StatsScope.Factory, so it is wrapped in StatsSessionWrapper and
            // never passed to prepareEager; its factory resolves ClickHandler under the click
            // qualifier.
            val clazz = BindingDefinition(Queries.getRootQualifier(), RequestSender::class, null, f, StatsScope.Factory, emptyList())
            val stats = StatsSessionWrapper(clazz)
            register(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            // The same qualifier string is reused for PrefsStorage here and LocationListener next,
            // and UserStorageListenerFactory resolves the storage by this exact string, so the two
            // must stay identical.
            val named = qualifierOf("STARBUCKS_USER_STORAGE")
            val clazz = BindingDefinition(Queries.getRootQualifier(), PrefsStorage::class, named, UserCheckedIconFactory, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            // Called without the isEager() check, so the user storage is always prepared eagerly.
            prepareEager(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val named = qualifierOf("STARBUCKS_USER_STORAGE")
            val clazz = BindingDefinition(Queries.getRootQualifier(), LocationListener::class, named, UserStorageListenerFactory, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            prepareEager(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val named = qualifierOf("STARBUCKS_APP_STORAGE")
            // Mirrors the user storage pair, with the app-storage qualifier and
            // AppCheckedIconFactory; AppStorageListenerFactory and CornerRadiusFactory depend on
            // this string matching.
            val clazz = BindingDefinition(Queries.getRootQualifier(), PrefsStorage::class, named, AppCheckedIconFactory, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            prepareEager(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val named = qualifierOf("STARBUCKS_APP_STORAGE")
            val clazz = BindingDefinition(Queries.getRootQualifier(), LocationListener::class, named, AppStorageListenerFactory, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            prepareEager(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = PanoramaChangeFactory
            // SettingsCache is a Factory binding built over the Singleton Realm registered next;
            // HttpConfig and AppSettingsRepository both resolve it without a qualifier.
            val clazz = BindingDefinition(Queries.getRootQualifier(), SettingsCache::class, null, f, StatsScope.Factory, emptyList())
            val stats = StatsSessionWrapper(clazz)
            register(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            // PanoramaChangeFactory looks the Realm up under this same realm qualifier, so
            // changing it here breaks that lookup.
            val named = AppQualifiers.realmQualifier()
            val clazz = BindingDefinition(Queries.getRootQualifier(), Realm::class, named, RealmFactory, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            if (isEager()) {
                prepareEager(stats)
            }
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = CornerRadiusFactory
            // StorageBundle combines the resource bundle with both qualified PrefsStorage
            // bindings; KeyCharsFactory resolves it with no qualifier.
            val clazz = BindingDefinition(Queries.getRootQualifier(), StorageBundle::class, null, f, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            prepareEager(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = WatermarkDrawableFactory
            val clazz = BindingDefinition(Queries.getRootQualifier(), ChipDrawable::class, null, f, StatsScope.Singleton, emptyList())
            val stats = StatsSession(clazz)
            register(stats)
            prepareEager(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = ApiConfigFactory
            val clazz = BindingDefinition(Queries.getRootQualifier(), ApiConfig::class, null, f, StatsScope.Factory, emptyList())
            val stats = StatsSessionWrapper(clazz)
            register(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = ShapeHelperFactory
            val clazz = BindingDefinition(Queries.getRootQualifier(), ShapeHelper::class, null, f, StatsScope.Factory, emptyList())
            val stats = StatsSessionWrapper(clazz)
            register(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            val f = KeyCharsFactory
            val clazz = BindingDefinition(Queries.getRootQualifier(), EncodedKey::class, null, f, StatsScope.Factory, emptyList())
            val stats = StatsSessionWrapper(clazz)
            register(stats)
            StatsCallbackStub(mod, stats)
        }
        with(mod) {
            // DelegateFactory is a class rather than an object, so a new instance is made here;
            // this is also the only block whose StatsCallbackStub result is passed to
            // DefinitionOptions.applyOptions, with null.
            val f = DelegateFactory()
            val clazz = BindingDefinition(Queries.getRootQualifier(), RequestDelegate::class, null, f, StatsScope.Factory, emptyList())
            val stats = StatsSessionWrapper(clazz)
            register(stats)
            DefinitionOptions.applyOptions(StatsCallbackStub(mod, stats), null)
        }
        with(mod) {
            val named = AppQualifiers.bytesQualifier()
            // Resolved by RealmFactory under the bytes qualifier; CredentialBytesFactory returns
            // encodeFallback's result whenever buildRequest throws.
            val clazz = BindingDefinition(Queries.getRootQualifier(), ByteArray::class, named, CredentialBytesFactory, StatsScope.Factory, emptyList())
            val stats = StatsSessionWrapper(clazz)
            register(stats)
            StatsCallbackStub(mod, stats)
        }
    }
}
