/*
 * Creates a new CartSyncAction around the OrderRepository fetched from os.bindingDelegate.
 * MarkerDragEndFactory requests this type.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MarkerEntryFactory : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any {
        return createMarkerEntry(p1, p2)
    }

    fun createMarkerEntry(
        os: parseOs,
        e: parseEventExecutionException
    ): Any {
        val repository = os.bindingDelegate(OrderRepository::class, null, null) as OrderRepository
        return CartSyncAction(repository)
    }

}
