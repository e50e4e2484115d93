/*
 * Registers three definitions in a parseDevice module: GestureStateHolder, ToolbarEnableTask and
 * ToolbarSetTask. Each registration takes the same steps in the same order. It builds a definition
 * pairing the class with its provider, wraps it in a factory, hands the factory to the module, and
 * then builds an IPackageStatsObserver over the module and that factory.
 */
package o

internal object ModuleInit : Function1<Any?, Unit> {
    /**
     * The cast throws ClassCastException if the argument is not a parseDevice.
     */
    override fun invoke(module: Any?) = run {
        register(module as parseDevice)
    }

    fun register(module: parseDevice) {
        // CompositeProvider resolves both toolbar tasks registered below, plus GestureSettings and
        // GestureDelegate, which are not registered in this function.
        val gestureStateDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.b006300630063c0063c() as parseEventDevice,
            GestureStateHolder::class,
            null,
            CompositeProvider(),
            `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory,
            emptyList()
        )
        val gestureStateFactory: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs` =
            `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(gestureStateDefinition)
        // The factory is passed to the module before the observer wrapper is built around the same
        // pair.
        module.onGetStatsCompleted(gestureStateFactory)
        IPackageStatsObserver(CrashlyticsReportJsonTransform(module, gestureStateFactory), null)

        // ZhProvider builds this task from a ToolbarRepository, which is not registered in this
        // function.
        val enableTaskDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.b006300630063c0063c() as parseEventDevice,
            ToolbarEnableTask::class,
            null,
            ZhProvider(),
            `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory,
            emptyList()
        )
        val enableTaskFactory: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs` =
            `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(enableTaskDefinition)
        module.onGetStatsCompleted(enableTaskFactory)
        IPackageStatsObserver(CrashlyticsReportJsonTransform(module, enableTaskFactory), null)

        // ZbProvider likewise needs a ToolbarRepository to build ToolbarSetTask.
        val setTaskDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.b006300630063c0063c() as parseEventDevice,
            ToolbarSetTask::class,
            null,
            ZbProvider(),
            `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory,
            emptyList()
        )
        val setTaskFactory: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs` =
            `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(setTaskDefinition)
        module.onGetStatsCompleted(setTaskFactory)
        IPackageStatsObserver(CrashlyticsReportJsonTransform(module, setTaskFactory), null)
    }
}
