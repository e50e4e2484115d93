/*
 * Builds fourteen definition records and hands each one to the parseDevice passed in, so one call
 * to this object fills that registry. Each AppData record holds the same provider expression, an
 * optional config, a StatsScope kind, an initializer lambda, the KClass it is filed under and an
 * empty dependency list. Singleton records are wrapped by parseAppExitInfo and Factory records by
 * StatsSessionWrapper. Every wrapper is then passed to reg and afterwards to
 * CrashlyticsReportJsonTransform, in that order, and eight of those results are chained on through
 * parseEventApp.IPackageStatsObserver.
 */
package o

import io.realm.kotlin.Realm
import kotlin.collections.emptyList

/**
 * Implements Function1, so the object itself can be passed wherever a (parseDevice) -> Unit is
 * expected. It keeps no fields, so each call builds fresh records and wrappers.
 */
object StatsCompletionAction: Function1<parseDevice, kotlin.Unit> {

  /**
   * Forwards to onGetStatsCompleted, which does all the work and returns nothing.
   */
  override fun invoke(p1: parseDevice) {
    onGetStatsCompleted(p1)
  }

  /** Registers this module's definitions on [reg]. */
  fun onGetStatsCompleted(reg: parseDevice) {
    // The provider expression is evaluated again for every record rather than once. The
    // initializer is a lambda, so RealmOpener is only constructed when that lambda is invoked
    // later, not here. This is the only Singleton record that carries a non-null config.
    val data = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = mapId.PermissRequest() as parseEventDevice,
      module = StatsScope.Singleton,
      initializer = { RealmOpener() },
      typeInfo = Realm::class,
      dependencies = emptyList()
    )
    // Singleton records go through parseAppExitInfo, while Factory records go through
    // StatsSessionWrapper. The as cast on the next line throws ClassCastException if the wrapper
    // is not a StatsReportWrapper.
    val rs0 = parseAppExitInfo(data)
    reg.onGetStatsCompleted(rs0 as StatsReportWrapper)
    // Only the two Singleton entries make this check. When the no-argument
    // reg.onGetStatsCompleted() returns true, the same wrapper is handed to reg a second time.
    if(reg.onGetStatsCompleted()) { reg.onGetStatsCompleted(rs0) }
    // The result is discarded here, unlike the entries that feed it into
    // parseEventApp.IPackageStatsObserver.
    CrashlyticsReportJsonTransform(reg, rs0)

    // Factory records pass config = null, except the three Function0 records at the end.
    val data2 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { IPackageStatsObserver() },
      typeInfo = RemoteProfileSource::class,
      dependencies = emptyList()
    )
    val rs = StatsSessionWrapper(data2)
    reg.onGetStatsCompleted(rs as StatsReportWrapper)
    CrashlyticsReportJsonTransform(reg, rs)

    // This entry has the same shape as the RemoteProfileSource entry; only the initializer and the
    // KClass differ.
    val data321 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { RealmHolderFactory.IPackageStatsObserver() },
      typeInfo = StoredProfileSource::class,
      dependencies = emptyList()
    )
    val rs1 = StatsSessionWrapper(data321)
    reg.onGetStatsCompleted(rs1 as StatsReportWrapper)
    CrashlyticsReportJsonTransform(reg, rs1)

    val data1 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Singleton,
      initializer = { AuthFactory() },
      typeInfo = ProfileRepository::class,
      dependencies = emptyList()
    )
    // ProfileRepository is the second Singleton, so it repeats the parseAppExitInfo wrapping and
    // the conditional second hand-off used for Realm.
    val rs3 = parseAppExitInfo(data1)
    reg.onGetStatsCompleted(rs3 as StatsReportWrapper)
    if(reg.onGetStatsCompleted()) { reg.onGetStatsCompleted(rs3) }
    // Besides ProfileRepository, this entry is also bound to PartnerRepository through the value
    // returned by the chained calls.
    parseNdkPayload.IPackageStatsObserver(
      parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs3), null),
      PartnerRepository::class
    )

    val data32 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { StubFactory() },
      typeInfo = GetEmailPreferencesUseCase::class,
      dependencies = emptyList()
    )
    val rs2 = StatsSessionWrapper(data32)
    reg.onGetStatsCompleted(rs2 as StatsReportWrapper)
    // From here through the StatsTypeB entry, the pairing result goes to
    // parseEventApp.IPackageStatsObserver with null as its second argument. That call's result is
    // dropped unless parseNdkPayload receives it.
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs2), null)

    val data3211 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { ControllerFactory() },
      typeInfo = UpdateEmailPreferencesUseCase::class,
      dependencies = emptyList()
    )
    val rs4 = StatsSessionWrapper(data3211)
    reg.onGetStatsCompleted(rs4 as StatsReportWrapper)
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs4), null)

    val data2142 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { WrapperFactory() },
      typeInfo = BirthdayParams::class,
      dependencies = emptyList()
    )
    val rs5 = StatsSessionWrapper(data2142)
    reg.onGetStatsCompleted(rs5 as StatsReportWrapper)
    // This entry follows the same three steps as the two use-case entries above, filed under
    // BirthdayParams.
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs5), null)

    val data21412 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { HandlerFactory() },
      typeInfo = EventTypeB::class,
      dependencies = emptyList()
    )
    val rs6 = StatsSessionWrapper(data21412)
    reg.onGetStatsCompleted(rs6 as StatsReportWrapper)
    // This adds the same kind of extra binding as the ProfileRepository entry, here to
    // orientationToPoint.
    parseNdkPayload.IPackageStatsObserver(
      parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs6), null),
      orientationToPoint::class
    )

    val data2141 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { StatsRepositoryFactory() },
      typeInfo = StatsTypeC::class,
      dependencies = emptyList()
    )
    val rs7 = StatsSessionWrapper(data2141)
    reg.onGetStatsCompleted(rs7 as StatsReportWrapper)
    // StatsTypeC, SessionTokenBuilder and StatsTypeB repeat the same pattern with no extra
    // binding.
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs7), null)

    val data31 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { RefresherFactory() },
      typeInfo = SessionTokenBuilder::class,
      dependencies = emptyList()
    )
    val rs8 = StatsSessionWrapper(data31)
    reg.onGetStatsCompleted(rs8 as StatsReportWrapper)
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs8), null)

    val data3 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = null,
      module = StatsScope.Factory,
      initializer = { RepositoryFactory() },
      typeInfo = StatsTypeB::class,
      dependencies = emptyList()
    )
    val rs9 = StatsSessionWrapper(data3)
    reg.onGetStatsCompleted(rs9 as StatsReportWrapper)
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(reg, rs9), null)

    // The last three records all use Function0 as their KClass and differ only in their config and
    // initializer. Each mapId call runs while its record is being built.
    val data5 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = mapId.callbackQualifier() as parseEventDevice,
      module = StatsScope.Factory,
      initializer = { EntryProviderFactory.onGetStatsCompleted() },
      typeInfo =
        Function0::class
      ,
      dependencies = emptyList()
    )
    // These three entries skip parseEventApp.IPackageStatsObserver, as do the Realm,
    // RemoteProfileSource and StoredProfileSource entries.
    val rs11 = StatsSessionWrapper(data5)
    reg.onGetStatsCompleted(rs11 as StatsReportWrapper)
    CrashlyticsReportJsonTransform(reg, rs11)

    val data42 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = mapId.RatingCompat() as parseEventDevice,
      module = StatsScope.Factory,
      initializer = { ClickActionFactory.IPackageStatsObserver() },
      typeInfo =
        Function0::class
      ,
      dependencies = emptyList()
    )
    val rs12 = StatsSessionWrapper(data42)
    reg.onGetStatsCompleted(rs12 as StatsReportWrapper)
    CrashlyticsReportJsonTransform(reg, rs12)

    val data52 = StaticSessionData.AppData(
      provider = (parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice),
      config = mapId.PlaybackStateCompat() as parseEventDevice,
      module = StatsScope.Factory,
      initializer = { ServiceProviderFactory.onGetStatsCompleted() },
      typeInfo =
        Function0::class
      ,
      dependencies = emptyList()
    )
    val rs13 = StatsSessionWrapper(data52)
    reg.onGetStatsCompleted(rs13 as StatsReportWrapper)
    // This is the final step. The method returns Unit and keeps no reference to any of the
    // fourteen wrappers.
    CrashlyticsReportJsonTransform(reg, rs13)
  }

}
