/*
 * Builds three factory registrations inside the createDevice block and exposes the result as the
 * static device property. Each run block follows the same order: define a factory lambda, wrap it
 * in StaticSessionData.AppData with EntryKind.Factory and an empty list, wrap that in a
 * FactoryDataProvider, register it, then pass it to CrashlyticsReportJsonTransform. Builder and
 * InboxViewModel take the same two dependencies, resolved through the lambda's first argument.
 */
package o

import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import kotlinx.coroutines.flow.combine

object AddressComponent {
    /**
     * Lets Java callers read device as a static getter on AddressComponent.
     */
    @JvmStatic
    val device = createDevice {
        // Inbox message selection contract, registered under the "inboxActivity" qualifier
        run<Unit> {
            val device = EventExecution.forName("inboxActivity") as EventDevice
            // The lambda ignores both arguments and creates a new InboxMessageSelectionContract
            // each time it is invoked.
            val function: (ParsedOs, ParsedEventException) -> ActivityResultContract<InboxMessageSelectionModel, Boolean> = { _, _ -> InboxMessageSelectionContract() }
            val device2 = EventLog.rootDevice() as EventDevice
            val componentFactory = StaticSessionData.AppData(device2, ActivityResultContract::class, device, function, EntryKind.Factory, emptyList())
            val provider = FactoryDataProvider(componentFactory)
            register(provider)
            // Unlike the other two blocks, this result is not passed to EventApp.applyOptions.
            CrashlyticsReportJsonTransform(this, provider)
        }
        run<Unit> {
            // Both resolve calls pass null for the last two arguments, and the casts fail at
            // runtime if resolve returns another type.
            val function: (ParsedOs, ParsedEventException) -> Builder = { cacheResult, _ ->
                val appComponent = (cacheResult.resolve(RotateGesturesEnabled::class, null, null) as RotateGesturesEnabled)
                val remoteMessageParser = (cacheResult.resolve(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate)
                Builder(appComponent, remoteMessageParser)
            }
            val device2 = EventLog.rootDevice() as EventDevice
            // This passes null where the first block passed the inboxActivity device, so Builder
            // is registered without that qualifier.
            val componentFactory2 = StaticSessionData.AppData(device2, Builder::class, null, function, EntryKind.Factory, emptyList())
            val provider2 = FactoryDataProvider(componentFactory2)
            register(provider2)
            EventApp.applyOptions(CrashlyticsReportJsonTransform(this, provider2), null)
        }
        run<Unit> {
            val function: (ParsedOs, ParsedEventException) -> InboxViewModel = { cacheResult, _ ->
                val appComponent = (cacheResult.resolve(RotateGesturesEnabled::class, null, null) as RotateGesturesEnabled)
                val remoteMessageParser = (cacheResult.resolve(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate)
                InboxViewModel(appComponent, remoteMessageParser)
            }
            val device2 = EventLog.rootDevice() as EventDevice
            val componentFactory3 = StaticSessionData.AppData(device2, InboxViewModel::class, null, function, EntryKind.Factory, emptyList())
            val provider3 = FactoryDataProvider(componentFactory3)
            register(provider3)
            EventApp.applyOptions(CrashlyticsReportJsonTransform(this, provider3), null)
        }
    }

    /**
     * combine emits nothing until both flows have emitted once. After that, each new value from
     * either flow yields a PageState paired with the other flow's latest value.
     */
    class Builder(
        appComponent: RotateGesturesEnabled,
        remoteMessageParser: ILocationSourceDelegate
    ) : BasePageComponent(appComponent, remoteMessageParser) {

        // Combines the flag flow and the result flow into a single page state
        override val pages: MapFragment<PageState> = asState(
            combine(enabledFlow(), resultFlow()) { enabled, result ->
                PageState(enabled, result)
            }
        )
    }
}
