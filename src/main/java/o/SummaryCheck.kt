package o

import kotlin.jvm.functions.Function0

// tells whether the stub has a summary
internal class SummaryCheck(private val stub: setTargetElevation.Stub) : Function0<Boolean> {
    // check summary is not empty
    private fun hasSummary(): Boolean {
        val totalSummary = stub.summary()
        // A summary of only spaces still counts, since isNotEmpty checks length.
        return totalSummary.isNotEmpty()
    }

    override fun invoke(): Boolean {
        return hasSummary()
    }
}
