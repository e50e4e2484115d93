/*
 * Produces Viewport instances for the registry the same way MetadataFactory produces Metadata: a
 * shared INSTANCE whose invoke forwards to createViewport.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds a [Viewport] from the dependencies resolved in the given scope.
 */
class ViewportFactory : Lambda<Viewport>(2), Function2<Scope, Parameters, Viewport> {

    override fun invoke(p1: Scope, p2: Parameters): Viewport {
        return createViewport(p1, p2)
    }

    companion object {
        @JvmField
        val INSTANCE = ViewportFactory()
    }

    fun createViewport(os: Scope, e: Parameters): Viewport {
        // The MutableStateFlow lookup needs a qualifier because the class alone says nothing about
        // the element type. The cast to MutableStateFlow<Any?> is unchecked, because generic types
        // are erased at runtime.
        return Viewport(
            os.resolve(Reflection.getOrCreateKotlinClass(MutableStateFlow::class.java), mapId.INSTANCE.stateFlowQualifier() as parseEventDevice, null) as MutableStateFlow<Any?>,
            os.resolve(Reflection.getOrCreateKotlinClass(rotateGesturesEnabled::class.java), null, null) as rotateGesturesEnabled,
            os.resolve(Reflection.getOrCreateKotlinClass(ILocationSourceDelegate::class.java), null, null) as ILocationSourceDelegate,
        )
    }
}
