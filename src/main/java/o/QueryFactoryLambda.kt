/*
 * Resolves an onStreetViewPanoramaClick from the parseOs, passing a newly made parseEventDevice as
 * the second resolve argument, and hands it to getOrigin to produce a getQuery.
 */
package o

import kotlin.jvm.internal.Lambda

internal object QueryFactoryLambda : Lambda<getQuery>(2), Function2<parseOs, parseEventExecutionException, getQuery> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): getQuery {
        return createQuery(p1, p2)
    }

    fun createQuery(os: parseOs, e: parseEventExecutionException): getQuery {
        val log = mapId.PackageStats() as parseEventDevice
        val outputBufferPool = os.resolve(
            onStreetViewPanoramaClick::class,
            log,
            null
        ) as onStreetViewPanoramaClick
        return getOrigin(outputBufferPool)
    }
}
