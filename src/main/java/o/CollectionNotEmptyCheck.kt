package o

import kotlin.jvm.functions.Function0

// tells whether the stub has any items
internal class CollectionNotEmptyCheck(private val stub: setTargetElevation.Stub) : Function0<Boolean> {

    // function to check if there are any items
    private fun hasItems(): Boolean {
        val state  = stub.items()
        // An empty items() collection gives false; items are re-read on every invoke.
        return state.isNotEmpty()
    }

    override fun invoke(): Boolean {
        return hasItems()
    }
}
