/*
 * Resumes StoreRemoteSource.loadStore after a suspension: invokeSuspend stores the resume value in
 * result, sets the sign bit of label, then calls loadStore again with this object as its
 * continuation.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PendingStatsContinuation(
    private val storeRemoteSource: StoreRemoteSource,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // Flags the state machine as being resumed
        this.label = Integer.MIN_VALUE or this.label
        return storeRemoteSource.loadStore(this)
    }
}
