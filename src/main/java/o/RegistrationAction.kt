/*
 * Builds nineteen dependency definitions and registers each one on the parseDevice passed in, in
 * the order they appear. Every definition is a StaticSessionData.AppData holding the root
 * qualifier from parseEventLog, a target class, an optional qualifier, a creator, a SessionFetcher
 * kind and an empty trailing list. Singleton kinds are wrapped by parseAppExitInfo and Factory
 * kinds by NewInstanceProvider. Each wrapper is handed to the module's onGetStatsCompleted
 * overload and then to CrashlyticsReportJsonTransform, whose result some entries pass on to
 * parseEventApp and parseNdkPayload. Everything happens inside one call of asInterface; no state
 * is kept between calls.
 */
package o

import io.realm.kotlin.Realm
import kotlin.jvm.internal.Lambda

/**
 * Implements a one-argument function from parseDevice to Unit, so an instance can be passed
 * wherever such a module-building function is expected; the 1 given to Lambda is that arity.
 */
internal class RegistrationAction() : Lambda<Unit>(1), Function1<parseDevice, Unit> {
    companion object {
        /**
         * One shared instance for callers. The class has no fields, so reusing it rebuilds the
         * same nineteen definitions on every call, with fresh creator objects where a constructor
         * is invoked.
         */
        @JvmField
        val IPackageStatsObserver = RegistrationAction()
    }

    /**
     * Meets the Function1 contract by delegating straight to asInterface, so the registration can
     * also be run without going through invoke.
     */
    override fun invoke(registrationAction: parseDevice) {
        asInterface(registrationAction)
    }

    // Registers each definition on the module. Every instance is first indexed through the plain
    // InstanceProvider overload; singletons are also handed over for eager creation when the module asks for it.
    fun asInterface(registrationAction: parseDevice) {
        // Qualifier for the Realm definition. Apart from the three Function0 entries at the end,
        // this is the only entry with a non-null qualifier; every other class-keyed entry passes
        // null.
        val realmQualifier = mapId.createFromParcel()
        // The Realm definition uses RealmCreator.IPackageStatsObserverStub as its creator and the
        // Singleton kind. In this file, the Singleton kind is always paired with a
        // parseAppExitInfo wrapper.
        val realmFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), Realm::class, realmQualifier, RealmCreator.IPackageStatsObserverStub, SessionFetcher.Singleton, emptyList()))
        // Storing the same object under its InstanceProvider type decides which overload each call
        // picks. The unconditional call gets the InstanceProvider overload, while the guarded call
        // passes the parseAppExitInfo-typed value and can resolve to a different one.
        val realmInstance: InstanceProvider<Realm> = realmFactory
        registrationAction.onGetStatsCompleted(realmInstance)
        // The no-argument onGetStatsCompleted reads a flag from the module. When it returns false,
        // this definition is passed to the module only once, through the call above.
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(realmFactory)
        }
        // The return value is discarded, so no parseEventApp or parseNdkPayload step is applied to
        // this entry.
        CrashlyticsReportJsonTransform(registrationAction, realmInstance)

        // The challenge service is created by ReadyStateMapper.asInterface, a shared creator
        // object, rather than by a creator built on each call.
        val challengeServiceFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentChallengeService::class, null, ReadyStateMapper.asInterface, SessionFetcher.Singleton, emptyList()))
        val challengeServiceInstance: InstanceProvider<PaymentChallengeService> = challengeServiceFactory
        registrationAction.onGetStatsCompleted(challengeServiceInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(challengeServiceFactory)
        }
        // As with Realm and the cache repository entry, the CrashlyticsReportJsonTransform result
        // is dropped here.
        CrashlyticsReportJsonTransform(registrationAction, challengeServiceInstance)

        // AdapterFactory is constructed anew each time asInterface runs. StoreFactory.INSTANCE and
        // the other companion-held creators are reused instead.
        val serviceImplFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodServiceImpl::class, null, AdapterFactory(), SessionFetcher.Singleton, emptyList()))
        val serviceImplInstance: InstanceProvider<PaymentMethodServiceImpl> = serviceImplFactory
        registrationAction.onGetStatsCompleted(serviceImplInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(serviceImplFactory)
        }
        // Here the value returned by CrashlyticsReportJsonTransform is passed through
        // parseEventApp and then to parseNdkPayload together with PaymentDataRepository::class.
        // Entries carrying a second class follow this chain. Entries without one stop after
        // parseEventApp. Realm and the Function0 entries skip both steps.
        parseNdkPayload.IPackageStatsObserver(parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, serviceImplInstance), null), PaymentDataRepository::class)

        val cacheRepositoryFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodCacheRepository::class, null, StoreFactory.INSTANCE, SessionFetcher.Singleton, emptyList()))
        val cacheRepositoryInstance: InstanceProvider<PaymentMethodCacheRepository> = cacheRepositoryFactory
        registrationAction.onGetStatsCompleted(cacheRepositoryInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(cacheRepositoryFactory)
        }
        // The cache repository stops after CrashlyticsReportJsonTransform, with no parseEventApp
        // call.
        CrashlyticsReportJsonTransform(registrationAction, cacheRepositoryInstance)

        val filterUseCaseFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodFilterUseCase::class, null, ServiceCreator11(), SessionFetcher.Singleton, emptyList()))
        val filterUseCaseInstance: InstanceProvider<PaymentMethodFilterUseCase> = filterUseCaseFactory
        registrationAction.onGetStatsCompleted(filterUseCaseInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(filterUseCaseFactory)
        }
        // The filter use case also takes the full chain, ending in parseNdkPayload with
        // getLocation::class as the extra class.
        parseNdkPayload.IPackageStatsObserver(parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, filterUseCaseInstance), null), getLocation::class)

        val pollerFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), RequiredActionPoller::class, null, LocationWrapperCreator(), SessionFetcher.Singleton, emptyList()))
        val pollerInstance: InstanceProvider<RequiredActionPoller> = pollerFactory
        registrationAction.onGetStatsCompleted(pollerInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(pollerFactory)
        }
        // The poller goes through parseEventApp with a null second argument but gets no
        // parseNdkPayload step, so no extra class is linked to it.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, pollerInstance), null)

        val saverFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodSaver::class, null, ServiceCreator12(), SessionFetcher.Singleton, emptyList()))
        val saverInstance: InstanceProvider<PaymentMethodSaver> = saverFactory
        registrationAction.onGetStatsCompleted(saverInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(saverFactory)
        }
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, saverInstance), null)

        val submitterFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PageListSubmitter::class, null, ServiceCreator15(), SessionFetcher.Singleton, emptyList()))
        val submitterInstance: InstanceProvider<PageListSubmitter> = submitterFactory
        registrationAction.onGetStatsCompleted(submitterInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(submitterFactory)
        }
        // The submitter is linked to activate::class through parseNdkPayload, after parseEventApp
        // with a null argument.
        parseNdkPayload.IPackageStatsObserver(parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, submitterInstance), null), activate::class)

        val sessionStoreFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), SessionStore::class, null, ServiceCreator19(), SessionFetcher.Singleton, emptyList()))
        val sessionStoreInstance: InstanceProvider<SessionStore> = sessionStoreFactory
        registrationAction.onGetStatsCompleted(sessionStoreInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(sessionStoreFactory)
        }
        // The session store, like the saver and the confirmer, ends at parseEventApp.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, sessionStoreInstance), null)

        val confirmerFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), ChallengeConfirmer::class, null, ServiceCreator16(), SessionFetcher.Singleton, emptyList()))
        val confirmerInstance: InstanceProvider<ChallengeConfirmer> = confirmerFactory
        registrationAction.onGetStatsCompleted(confirmerInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(confirmerFactory)
        }
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, confirmerInstance), null)

        // This is the first Factory-kind entry. It is built by NewInstanceProvider, not
        // parseAppExitInfo, and is passed to onGetStatsCompleted only once. There is no flag
        // check, because in this file that check follows Singleton entries only.
        val uploaderInstance: InstanceProvider<PaymentMethodUploader> = NewInstanceProvider(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodUploader::class, null, PaymentServiceFactory(), SessionFetcher.Factory, emptyList()))
        registrationAction.onGetStatsCompleted(uploaderInstance)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, uploaderInstance), null)

        val sourceFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodsSource::class, null, ServiceCreator18(), SessionFetcher.Singleton, emptyList()))
        val sourceInstance: InstanceProvider<PaymentMethodsSource> = sourceFactory
        registrationAction.onGetStatsCompleted(sourceInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(sourceFactory)
        }
        // The payments source is tied to zoomGesturesEnabled::class by the full chain.
        parseNdkPayload.IPackageStatsObserver(parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, sourceInstance), null), zoomGesturesEnabled::class)

        val loaderFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodLoader::class, null, ServiceCreator20(), SessionFetcher.Singleton, emptyList()))
        val loaderInstance: InstanceProvider<PaymentMethodLoader> = loaderFactory
        registrationAction.onGetStatsCompleted(loaderInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(loaderFactory)
        }
        // The loader is tied to isZoomGesturesEnabled::class in the same way as the source entry
        // above.
        parseNdkPayload.IPackageStatsObserver(parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, loaderInstance), null), isZoomGesturesEnabled::class)

        val mapperFactory = parseAppExitInfo(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), PaymentMethodMapper2::class, null, ServiceCreator13(), SessionFetcher.Singleton, emptyList()))
        val mapperInstance: InstanceProvider<PaymentMethodMapper2> = mapperFactory
        registrationAction.onGetStatsCompleted(mapperInstance)
        if (registrationAction.onGetStatsCompleted()) {
            registrationAction.onGetStatsCompleted(mapperFactory)
        }
        // The mapper ends at parseEventApp with null, matching the poller and saver pattern.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, mapperInstance), null)

        // This Factory entry still takes the full chain, ending with pointToOrientation::class.
        // That shows the chain depends on the entry, not on its SessionFetcher kind.
        val billingSourceInstance: InstanceProvider<BillingAddressSource> = NewInstanceProvider(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), BillingAddressSource::class, null, HelperFactory(), SessionFetcher.Factory, emptyList()))
        registrationAction.onGetStatsCompleted(billingSourceInstance)
        parseNdkPayload.IPackageStatsObserver(parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, billingSourceInstance), null), pointToOrientation::class)

        val billingSaverInstance: InstanceProvider<BillingAddressSaver> = NewInstanceProvider(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), BillingAddressSaver::class, null, ServiceCreator10(), SessionFetcher.Factory, emptyList()))
        registrationAction.onGetStatsCompleted(billingSaverInstance)
        // The billing address saver is a Factory entry that stops at parseEventApp.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(registrationAction, billingSaverInstance), null)

        // All three Function0 entries share the same class. Only this qualifier from mapId and the
        // creator differ between them, so the qualifier is what tells them apart.
        val tokenQualifier = mapId.mediaSessionToken()
        // The provider is star-typed, matching the Function0::class key. It has the Factory kind,
        // a single registration, and its CrashlyticsReportJsonTransform result is dropped.
        val tokenInstance: InstanceProvider<*> = NewInstanceProvider(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), Function0::class, tokenQualifier, BundleFactory.asInterface, SessionFetcher.Factory, emptyList()))
        registrationAction.onGetStatsCompleted(tokenInstance)
        CrashlyticsReportJsonTransform(registrationAction, tokenInstance)

        val queueItemQualifier = mapId.queueItem()
        // The queue item variant uses the queueItem qualifier and the
        // StateFactory.onGetStatsCompleted creator, and is registered exactly like the token
        // entry.
        val queueItemInstance: InstanceProvider<*> = NewInstanceProvider(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), Function0::class, queueItemQualifier, StateFactory.onGetStatsCompleted, SessionFetcher.Factory, emptyList()))
        registrationAction.onGetStatsCompleted(queueItemInstance)
        CrashlyticsReportJsonTransform(registrationAction, queueItemInstance)

        val playbackStateQualifier = mapId.playbackState()
        // This is the last definition. After it, asInterface returns Unit, and invoke returns with
        // it.
        val playbackStateInstance: InstanceProvider<*> = NewInstanceProvider(StaticSessionData.AppData(parseEventLog.onGetStatsCompleted.rootQualifier(), Function0::class, playbackStateQualifier, SourceFactory.asInterface, SessionFetcher.Factory, emptyList()))
        registrationAction.onGetStatsCompleted(playbackStateInstance)
        CrashlyticsReportJsonTransform(registrationAction, playbackStateInstance)
    }
}
