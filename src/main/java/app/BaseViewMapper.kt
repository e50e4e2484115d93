/*
 * Base for mappers that turn an Android view into a snapshot wireframe, giving subclasses helpers
 * for identity ids, color strings, view bounds and drawable decoding. splitDrawable unwraps ripple
 * and inset drawables recursively until it reaches a color drawable, which becomes a fill style
 * with a null border.
 */
package app

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

abstract class BaseViewMapper<T: View, S: Snapshot.Wireframe>
constructor(
    private val bindingDelegate: ColorFormatter = ColorFormatter,
    private val boundsResolver: ViewBoundsResolver = ViewBoundsResolver,
    private val batch: Batch = DefaultBatch(),
    private val viewUtils: ViewUtils = ViewUtils,
    private val callbackRegistry: CallbackRegistry = CallbackRegistry.Builder().build()
): ViewMapper<T, S>, MapperCallback {
    /**
     * The id comes from System.identityHashCode, so it tracks the object instance rather than
     * equals or hashCode, and the 32-bit hash is widened to Long.
     */
    protected fun identityHashOf(view: View) = System
        .identityHashCode(view).toLong()

    protected fun formatColor(key: Int, alpha: Int): String? {
        return bindingDelegate.toColorString(key, alpha)
    }

    protected fun measureView(view: View, bounds: Float) =
        boundsResolver.resolveBounds(view, bounds)

    // Ripple drawables are resolved through their first layer, inset drawables through their wrapped drawable.
    protected fun splitDrawable(
        drawable: Drawable,
        corner: Float
    ): Pair<Snapshot.ShapeStyle?, Snapshot.ShapeBorder?>? =
        when (drawable) {
            is ColorDrawable -> {
                (Snapshot.ShapeStyle(
                    formatColor(drawable.color, drawable.alpha),
                    corner
                ) to null)
            }
            is RippleDrawable -> {
                // A ripple with no layers yields a pair of nulls rather than a null result.
                if (drawable.numberOfLayers >= 1) splitDrawable(
                    drawable = drawable.getDrawable(0),
                    corner = corner
                )
                else null to null
            }
            is InsetDrawable -> drawable.drawable?.let {
                // If the inset wraps no drawable, let is skipped and the result is null, not a
                // pair. For example, an inset wrapping a ripple whose first layer is a
                // ColorDrawable yields that color's style.
                splitDrawable(it, corner)
            }
            else -> null to null
        }

    fun registerCallback(callback: MapperCallback) = callbackRegistry.registerCallback(callback)

    companion object Companion
}
