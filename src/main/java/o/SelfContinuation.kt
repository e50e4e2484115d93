/*
 * A continuation that hands itself back to Processor.collect on resumption, so collect can read
 * the stored result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the standard library, hence the suppression above.
internal class SelfContinuation(
    private val owner: Processor,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the label's low bits; for example, label 2 becomes
        // Int.MIN_VALUE or 2.
        this.label = this.label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
