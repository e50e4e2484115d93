/*
 * Fills a parseDevice with fourteen factory bindings, each pairing a bound class with one of this
 * package's Function2 factories. Every binding runs the same steps in order. It takes a root
 * qualifier from parseEventLog.onGetStatsCompleted, wraps an AppData record in
 * StatsSessionWrapper, passes it to device.onGetStatsCompleted, then passes it to
 * CrashlyticsReportJsonTransform. Two bindings also carry a string qualifier from
 * parseEventExecution.qualifierOf. Several factories look up types bound here: CameraMoveFactory,
 * for example, requests the types built by LocationButtonFactory, TileEntryFactory and
 * FeatureEntryFactory.
 */
package o

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Registers one factory entry per bound type; most entries are also passed through parseEventApp with no options.
object LaunchRouteRegistrar : Lambda<Unit>(1), Function1<parseDevice, Unit> {
    /**
     * Lets the object be used wherever a (parseDevice) -> Unit is expected, such as the
     * initializer LaunchRegistry passes in.
     */
    override fun invoke(p1: parseDevice) {
        registerRoutes(device = p1)
    }

    /**
     * Each AppData takes, in order: root qualifier, bound class, optional named qualifier or null,
     * factory, EntryKind.Factory and an empty list.
     */
    fun registerRoutes(device: parseDevice) {
        // The bound class below is the erased ActivityResultContract, so this string is the only
        // part of the key specific to this contract.
        val device1 = parseEventExecution.qualifierOf("accountActivity") as parseEventDevice
        val contractFactory: Function2<parseOs, parseEventExecutionException, ActivityResultContract<interceptEvent, Boolean>> = ContractFactory
        val device2 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        // The as-cast throws ClassCastException if the wrapper returned by StatsSessionWrapper is
        // not a StatsReportWrapper.
        val rs = StatsSessionWrapper(StaticSessionData.AppData(device2, ActivityResultContract::class, device1, contractFactory, EntryKind.Factory, emptyList())) as StatsReportWrapper
        // The record is registered before CrashlyticsReportJsonTransform receives it. Here the
        // transform's result is discarded, unlike the entries whose result goes on to
        // parseEventApp.
        device.onGetStatsCompleted(rs)
        CrashlyticsReportJsonTransform(device, rs)
        // Class-based factories get a fresh instance per registration, while object factories such
        // as ContractFactory are single shared instances.
        val function: Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames?> = CameraOptionsFactory()
        val device3 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs1 = StatsSessionWrapper(StaticSessionData.AppData(device3, GoogleMap.OnCameraChangeListener::class, null, function, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs1)
        // Of the fourteen entries, the ten built from class factories take this extra step with
        // null as the second argument. The four built from objects (ContractFactory,
        // MapLoadedFactory, MarkerDragStartFactory, WelcomeLauncherFactory) do not.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs1), null)
        val function1: Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames?> = MapClickFactory()
        val device4 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs2 = StatsSessionWrapper(StaticSessionData.AppData(device4, setOnMapClickListener::class, null, function1, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs2)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs2), null)
        val function2: Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames?> = CameraIdleFactory()
        val device5 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs3 = StatsSessionWrapper(StaticSessionData.AppData(device5, onCameraIdle::class, null, function2, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs3)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs3), null)
        val asInterface: Function2<parseOs, parseEventExecutionException, GoogleMap.OnMapLoadedCallback> = MapLoadedFactory
        val device6 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs4 = StatsSessionWrapper(StaticSessionData.AppData(device6, GoogleMap.OnMapLoadedCallback::class, null, asInterface, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs4)
        CrashlyticsReportJsonTransform(device, rs4)
        val markerDragStartFactory: Function2<parseOs, parseEventExecutionException, onMarkerDragStart> = MarkerDragStartFactory
        val device7 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs5 = StatsSessionWrapper(StaticSessionData.AppData(device7, onMarkerDragStart::class, null, markerDragStartFactory, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs5)
        CrashlyticsReportJsonTransform(device, rs5)
        val function3: Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames?> = MarkerDragEndFactory()
        val device8 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs6 = StatsSessionWrapper(StaticSessionData.AppData(device8, onMarkerDragEnd::class, null, function3, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs6)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs6), null)
        // OnMarkerDragListener and CartSyncAction, bound here and just below, are both requested
        // by MarkerDragEndFactory, registered above as rs6.
        val function4: Function2<parseOs, parseEventExecutionException, Any> = MarkerDragListenerFactory()
        val device9 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs7 = StatsSessionWrapper(StaticSessionData.AppData(device9, GoogleMap.OnMarkerDragListener::class, null, function4, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs7)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs7), null)
        val function5: Function2<parseOs, parseEventExecutionException, Any> = MarkerEntryFactory()
        val device10 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs8 = StatsSessionWrapper(StaticSessionData.AppData(device10, CartSyncAction::class, null, function5, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs8)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs8), null)
        val function6: Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames?> = CameraMoveFactory()
        val device11 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs9 = StatsSessionWrapper(StaticSessionData.AppData(device11, onCameraMoveStarted::class, null, function6, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs9)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs9), null)
        // This binding and the next two supply OnMyLocationButtonClickListener,
        // OrderPreferencesLoader and PreferencesSubmitter, which CameraMoveFactory (rs9) requests.
        val function7: Function2<parseOs, parseEventExecutionException, Any> = LocationButtonFactory()
        val device12 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs10 = StatsSessionWrapper(StaticSessionData.AppData(device12, GoogleMap.OnMyLocationButtonClickListener::class, null, function7, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs10)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs10), null)
        val function8: Function2<parseOs, parseEventExecutionException, Any> = TileEntryFactory()
        val device13 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs11 = StatsSessionWrapper(StaticSessionData.AppData(device13, OrderPreferencesLoader::class, null, function8, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs11)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs11), null)
        val function9: Function2<parseOs, parseEventExecutionException, Any> = FeatureEntryFactory()
        val device14 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs12 = StatsSessionWrapper(StaticSessionData.AppData(device14, PreferencesSubmitter::class, null, function9, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs12)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, rs12), null)
        // The bound class below is raw Function1, so this string alone marks the binding as the
        // welcome launcher's.
        val device15 = parseEventExecution.qualifierOf("FUNC_LAUNCH_WELCOME_ACTIVITY") as parseEventDevice
        val onGetStatsCompleted: Function2<parseOs, parseEventExecutionException, Function1<Context, Unit>> = WelcomeLauncherFactory
        val device16 = parseEventLog.onGetStatsCompleted.rootQualifier() as parseEventDevice
        val rs13 = StatsSessionWrapper(StaticSessionData.AppData(device16, Function1::class, device15, onGetStatsCompleted, EntryKind.Factory, emptyList())) as StatsReportWrapper
        device.onGetStatsCompleted(rs13)
        // As with the other object-based entries, the result of CrashlyticsReportJsonTransform is
        // not passed on.
        CrashlyticsReportJsonTransform(device, rs13)
    }
}
