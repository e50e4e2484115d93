package o

import kotlin.jvm.functions.Function0

// tells whether the stub's text is not empty
internal class TextNonEmptyCheck(private val stub: setTargetElevation.Stub) : Function0<Boolean> {

    private fun isTextNonEmpty(): Boolean {
        val mText = stub.text()
        return mText.isNotEmpty()
    }

    /**
     * Evaluated on every call, so the answer follows the stub's current text.
     */
    override fun invoke(): Boolean {
        return isTextNonEmpty()
    }
}
