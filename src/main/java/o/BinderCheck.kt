package o

import kotlin.jvm.functions.Function0

// tells whether the stub's binder text is not empty
internal class BinderCheck(private val stub: setTargetElevation.Stub) : Function0<Boolean> {
    private fun hasBinderText(): Boolean {
        val mValue = stub.asBinder()
        // Only a zero-length asBinder() result yields false; it is re-read every call.
        return mValue.isNotEmpty()
    }

    override fun invoke(): Boolean {
        return hasBinderText()
    }
}
