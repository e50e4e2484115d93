/*
 * A no-argument Unit callback whose invoke delegates to an empty private helper.
 */
package o

internal object PerformNoOpUnitAction : () -> Unit {
    override fun invoke() {
        performNoOp()
    }

    private fun performNoOp() {
        // do nothing
    }
}
