/*
 * Holds three immutable feature flags, plus a nested ToggleOption whose enabled flag can be
 * changed and is flipped by toggle.
 */
package o

data class FeatureSettings(
    val rumEnabled: Boolean,
    val traceEnabled: Boolean,
    val logsEnabled: Boolean
) {
    override fun toString(): String =
        "InstrumentInfo(onGetStatsCompleted=$rumEnabled, b006300630063c0063c=$traceEnabled, IPackageStatsObserver=$logsEnabled)"

    class ToggleOption private constructor(
        val label: String,
        val value: String,
        var enabled: Boolean
    ) {
        fun toggle() {
            this.enabled = !this.enabled
        }

        companion object {
            /**
             * The constructor is private, so this factory is the only way to build a ToggleOption
             * from outside it.
             */
            fun create(label: String, value: String, enabled: Boolean): ToggleOption {
                return ToggleOption(label, value, enabled)
            }
        }
    }
}
