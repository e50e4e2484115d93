package o

import kotlin.jvm.functions.Function1

// hands the container and a StarsOrEnabledCheck for the given value to setDimmedIf
internal class ElevationUpdater(private val outerAdapter: setTargetElevation, private val stub: setTargetElevation.Stub) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // A true value makes the passed check always true, whatever the stub's enabled state.
        setTargetElevation.getBinding(outerAdapter).container.let { lt ->

            setUseMaterialThemeColors.setDimmedIf(lt, StarsOrEnabledCheck(value, stub))
        }
    }
}
