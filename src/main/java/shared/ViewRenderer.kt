package shared

import android.content.Context
import android.view.View

/**
 * Renders a [View] for a [RenderTarget].
 */
interface ViewRenderer<T : RenderTarget> {
    /**
     * index defaults to 0 for callers with no position to pass.
     */
    fun render(context: Context, target: T, index: Int = 0): View

    /**
     * This empty companion lets extension functions be declared on ViewRenderer.Companion.
     */
    companion object
}
