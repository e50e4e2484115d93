/*
 * Creates a new OrderPreferencesLoader around the OrderRepository fetched from os.bindingDelegate.
 * CameraMoveFactory requests this type.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TileEntryFactory : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any {
        return createTileEntry(p1, p2)
    }

    fun createTileEntry(
        os: parseOs,
        e: parseEventExecutionException
    ): Any {
        val repository = os.bindingDelegate(OrderRepository::class, null, null) as OrderRepository
        return OrderPreferencesLoader(repository)
    }

}
