/*
 * Derives three durations from core.baseStepMs: a baseStepMs of 100 gives a step of 100, a poll of
 * 500 and a timeout of 1000. Two configs count as equal only when they share the same core
 * instance.
 */
package o

class TimingConfig(@JvmField val core: Core) {
    val stepMs = core.baseStepMs * 1
    val timeoutMs = core.baseStepMs * 10
    val pollMs = core.baseStepMs * 5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimingConfig) return false
        // Equality compares core by reference. hashCode delegates to core, which stays consistent
        // because the same object always has the same hash.
        return core === other.core
    }

    override fun hashCode() = core.hashCode()

    override fun toString() = "1(IPackageStatsObserver=$core)"

    companion object
}
