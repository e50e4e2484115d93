@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of continueLoad; each resume calls back into it with this object.
 */
internal class LoadContinuation(private val owner: ServiceBundleImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    // State kept across suspension points of the owner's suspend function.
    var `L$0`: Any? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so the resumed call can read the value or rethrow the failure.
        this.result = result
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Int.MIN_VALUE
        return owner.continueLoad(this)
    }
}
