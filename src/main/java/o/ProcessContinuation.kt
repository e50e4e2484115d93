/*
 * Holds the resume state of a suspending AuthService call. When resumed, it stores the outcome,
 * flags the label and re-enters owner.resolveState with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation(
    private val owner: AuthService,
    continuation: Continuation<ProcessContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Takes the raw boxed value, so a failure reaches resolveState still wrapped instead of
        // being thrown here.
        this.result = result.value
        // The sign bit tells the owner that this continuation is being resumed
        label = label or Int.MIN_VALUE
        return owner.resolveState(null, this)
    }
}
