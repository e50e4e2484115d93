package o

import kotlin.jvm.functions.Function0

// tells whether the stub has a title
internal class TitleCheck(private val stub: setTargetElevation.Stub) : Function0<Boolean> {

    // check title is not empty
    private fun hasTitle(): Boolean {
        val mResult = stub.title()
        // Only a zero-length title is absent; whitespace-only titles still count.
        return mResult.isNotEmpty()
    }

    override fun invoke(): Boolean {
        return hasTitle()
    }
}
