package o

import kotlin.jvm.functions.Function0

// A class to check the existence of subtitle
internal class SubtitleCheck(private val stub: setTargetElevation.Stub) : Function0<Boolean> {

    // check if subtitle is not empty
    private fun hasSubtitle(): Boolean {
        val value = stub.subtitle()
        // Whitespace-only subtitles pass; only a zero-length subtitle makes this false.
        return value.isNotEmpty()
    }

    override fun invoke(): Boolean {
        return hasSubtitle()
    }
}
