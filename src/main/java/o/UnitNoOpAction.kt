/*
 * A singleton Function0 callback returning Unit, whose invoke body is empty.
 */
package o

internal object UnitNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
