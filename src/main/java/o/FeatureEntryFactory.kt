/*
 * Creates a new PreferencesSubmitter around the OrderRepository fetched from os.bindingDelegate.
 * LaunchRouteRegistrar binds it to PreferencesSubmitter, which CameraMoveFactory requests.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class FeatureEntryFactory : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any {
        return createFeatureEntry(p1, p2)
    }

    fun createFeatureEntry(
        os: parseOs,
        e: parseEventExecutionException
    ): Any {
        val repository = os.bindingDelegate(OrderRepository::class, null, null) as OrderRepository
        return PreferencesSubmitter(repository)
    }

}
