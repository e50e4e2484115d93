package o

import kotlin.jvm.functions.Function0

// true when orderJourney is set or the stub is enabled
internal class StarsOrEnabledCheck(private val orderJourney: Boolean, private val stub: setTargetElevation.Stub) : Function0<Boolean> {
    // function to check if orderjourney or enabled switched true
    private fun isStarsOrEnabled(): Boolean {
        // When orderJourney is true, isEnabled() is never called, because || short-circuits.
        return orderJourney || stub.isEnabled()
    }

    override fun invoke(): Boolean {
        return isStarsOrEnabled()
    }
}
