/*
 * Registers two root-scoped factory definitions, one for Metadata and one for Viewport, on the
 * Registry it receives. DeviceHolder passes this object to buildRegistry, which runs invoke. Each
 * definition is wrapped, then registered, then passed with the registry to
 * CrashlyticsReportJsonTransform, in that order.
 */
package o

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

/**
 * Declares the factory definitions for [Metadata] and [Viewport] in the root scope.
 */
object SessionInitializer : Lambda<Unit>(1), Function1<Registry, Unit> {

    override fun invoke(p1: Registry) {
        declareDefinitions(p1)
    }

    fun declareDefinitions(device: Registry) {
        // Both definitions share the root qualifier and StatsScope.Factory and differ only in
        // class and factory lambda.
        val metadataDef: StatsReportWrapper = StatsSessionWrapper(
            Definition(
                parseEventLog.Companion.rootQualifier() as parseEventDevice,
                Reflection.getOrCreateKotlinClass(Metadata::class.java),
                null,
                MetadataFactory.INSTANCE,
                StatsScope.Factory,
                emptyList()
            )
        )
        device.register(metadataDef)
        // Runs after register, so the registry already holds the definition when it is passed on.
        CrashlyticsReportJsonTransform(device, metadataDef)

        val factoryDef: StatsReportWrapper = StatsSessionWrapper(
            Definition(
                parseEventLog.Companion.rootQualifier() as parseEventDevice,
                Reflection.getOrCreateKotlinClass(Viewport::class.java),
                null,
                ViewportFactory.INSTANCE,
                StatsScope.Factory,
                emptyList()
            )
        )
        device.register(factoryDef)
        CrashlyticsReportJsonTransform(device, factoryDef)
    }
}
