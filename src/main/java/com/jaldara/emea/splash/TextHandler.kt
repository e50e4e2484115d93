package com.jaldara.emea.splash

/**
 * Being an object, one stateless instance serves all callers.
 */
internal object TextHandler : Function1<String, Unit> {
    override fun invoke(text: String) {
        handleText(text)
    }

    // The text is accepted and ignored
    fun handleText(text: String) {
    }
}
