/*
 * Suspendable lambda, given a coroutine scope, that runs writeEvent once on the owner with the
 * stored marker and bundle. invoke builds a fresh copy through create and starts it, and
 * invokeSuspend moves label from 0 to 1 so that a later resume only checks the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class StatsEventWriter(
    private val owner: ServiceBundleImpl,
    private val marker: EventMarker,
    private val bundle: Bundle,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as
                StatsEventWriter).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StatsEventWriter(owner, marker, bundle, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val result: Any? = ServiceBundleImpl.writeEvent(owner, marker, bundle, this)
                // Returning COROUTINE_SUSPENDED makes the caller wait, and the later resume enters
                // branch 1.
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            1 -> {
                // Rethrows any failure from writeEvent that is delivered on resume.
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
