/*
 * Trace handle whose value counts as present only when its registrar's tag is a non-empty string.
 */
package o

internal class NonEmptyStringTraceHandle(registrar: TagRegistrar?) : BaseTraceHandle(registrar) {
    override fun hasValue(): Boolean {
        return (this.registrar?.tagValue() as? String)?.length ?: 0 > 0
    }
}
