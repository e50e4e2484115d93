/*
 * Holds the suspended state of a MenuRepository.getMenuMetadata call so it can be resumed. The
 * label and the L$ slots carry the step reached and the values kept between suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MenuMetadataContinuation(
    @JvmField val `this$0`: MenuRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        // Re-enters getMenuMetadata with this object as its continuation, which lets the function
        // pick up its saved state rather than start fresh.
        return (MenuRepository::getMenuMetadata as (MenuRepository, String?, Continuation<Any?>) -> Any?)(`this$0`, null, this)
    }
}
