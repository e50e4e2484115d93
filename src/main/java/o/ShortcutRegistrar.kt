/*
 * Adds seven bindings to module p0: the autocomplete builder, RefreshAction, two MainActivity
 * launchers, the application-id string, and a getter and a setter for the location-permission
 * flag. Every binding goes through the same steps. A `StaticSessionData$AppData` is built from the
 * result of EventLog.Companion.bindingDelegate(), the bound type, a value from
 * EventExecution.bindingDelegate or null, the creating function and a lifetime. It is then
 * wrapped, registered with p0, and passed with p0 to CrashlyticsReportJsonTransform. Only the
 * string binding is wrapped in AppExitInfo instead of AppDataResolver.
 */
package o

import o.CrashlyticsReportJsonTransform
import o.`AutocompletePrediction$Builder`
import o.`StaticSessionData$AppData`

public object ShortcutRegistrar: Function1<Device, Unit> {
    override fun invoke(p0: Device) {
        val eventDevice = EventLog.Companion.bindingDelegate() as EventDevice
        val appData = `StaticSessionData$AppData`(eventDevice, `AutocompletePrediction$Builder`::class, null, BuilderFactory, ServiceLifetime.Factory, emptyList())
        val resolver = AppDataResolver(appData)
        p0.register(resolver)
        CrashlyticsReportJsonTransform(p0, resolver)
        val eventDevice2 = EventLog.Companion.bindingDelegate() as EventDevice
        val appData2 = `StaticSessionData$AppData`(eventDevice2, RefreshAction::class, null, RefreshActionProvider(), ServiceLifetime.Factory, emptyList())
        val resolver2 = AppDataResolver(appData2)
        p0.register(resolver2)
        // Only for this binding is the CrashlyticsReportJsonTransform result used: it is passed to
        // EventApp.configure with null. Every other binding discards it.
        EventApp.configure(CrashlyticsReportJsonTransform(p0, resolver2), null)
        val eventDevice3 = EventExecution.bindingDelegate("FUNC_LAUNCH_MAIN_ACTIVITY") as EventDevice
        val eventDevice4 = EventLog.Companion.bindingDelegate() as EventDevice
        // Function1 is bound twice, here and for the permission setter. The
        // FUNC_LAUNCH_MAIN_ACTIVITY value is all that tells this binding apart from that one.
        val appData3 = `StaticSessionData$AppData`(eventDevice4, Function1::class, eventDevice3, MainActivityLauncherFactory, ServiceLifetime.Factory, emptyList())
        val resolver3 = AppDataResolver(appData3)
        p0.register(resolver3)
        CrashlyticsReportJsonTransform(p0, resolver3)
        val eventDevice5 = EventExecution.bindingDelegate("FUNC_LAUNCH_MAIN_ACTIVITY_WITH_DEEPLINK") as EventDevice
        val eventDevice6 = EventLog.Companion.bindingDelegate() as EventDevice
        val appData4 = `StaticSessionData$AppData`(eventDevice6, Function2::class, eventDevice5, DeepLinkFactory, ServiceLifetime.Factory, emptyList())
        val resolver4 = AppDataResolver(appData4)
        p0.register(resolver4)
        CrashlyticsReportJsonTransform(p0, resolver4)
        val eventDevice7 = EventExecution.bindingDelegate("APPLICATION_ID") as EventDevice
        val eventDevice8 = EventLog.Companion.bindingDelegate() as EventDevice
        // This is the only binding with ServiceLifetime.Singleton; every other binding uses
        // ServiceLifetime.Factory.
        val appData5 = `StaticSessionData$AppData`(eventDevice8, String::class, eventDevice7, PackageNameProvider, ServiceLifetime.Singleton, emptyList())
        val registerInstanceAction = AppExitInfo(appData5)
        p0.register(registerInstanceAction)
        // a singleton is also queued for creation at start when the module is created eagerly
        if (p0.isCreatedAtStart()) {
            p0.registerEager(registerInstanceAction)
        }
        CrashlyticsReportJsonTransform(p0, registerInstanceAction)
        val eventDevice9 = EventExecution.bindingDelegate("GET_CAN_REQUEST_LOCATION_PERMISSION") as EventDevice
        val eventDevice10 = EventLog.Companion.bindingDelegate() as EventDevice
        // The getter bound here and the setter bound next both act on
        // JaldaraApplication.canRequestPermission, so a value written through the setter is what
        // the getter returns.
        val appData6 = `StaticSessionData$AppData`(eventDevice10, Function0::class, eventDevice9, CanRequestPermissionReaderFactory, ServiceLifetime.Factory, emptyList())
        val resolver6 = AppDataResolver(appData6)
        p0.register(resolver6)
        CrashlyticsReportJsonTransform(p0, resolver6)
        val eventDevice11 = EventExecution.bindingDelegate("SET_CAN_REQUEST_LOCATION_PERMISSION") as EventDevice
        val eventDevice12 = EventLog.Companion.bindingDelegate() as EventDevice
        val appData7 = `StaticSessionData$AppData`(eventDevice12, Function1::class, eventDevice11, PermissionSetterFactory, ServiceLifetime.Factory, emptyList())
        val resolver7 = AppDataResolver(appData7)
        p0.register(resolver7)
        CrashlyticsReportJsonTransform(p0, resolver7)
    }
}
