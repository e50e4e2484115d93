/*
 * Pairs a failure with a callback that repeats the failed work and runs it on request.
 */
package com.jaldara.emea.base_kmm.utils.errors

/**
 * throwable is kept only as a property and is not passed to Exception, so cause stays null.
 */
class TryAgainException(
    val throwable: Throwable,
    @JvmField val tryAgainBody: () -> Unit
): Exception() {
            private companion object {
                private var packageCounter:Int = 1
        private var stateCounter:Int = 0
            }
    
    fun tryAgain() {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.TryAgainException.stateCounter + 107
        com.jaldara.emea.base_kmm.utils.errors.TryAgainException.packageCounter = i % 128
        // Runs synchronously on the caller's thread, and an exception thrown by the body
        // propagates out of tryAgain.
        tryAgainBody.invoke()
        val i2:Int = com.jaldara.emea.base_kmm.utils.errors.TryAgainException.stateCounter + 117
        com.jaldara.emea.base_kmm.utils.errors.TryAgainException.packageCounter = i2 % 128
    }
}
