package o

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Loads the icon image again when the view becomes visible and the image has not loaded yet.
 */
internal class VisibilityListener(
    private val loaded: Ref.BooleanRef,
    private val urlRef: Ref.ObjectRef<String>,
    private val context: Context,
    private val view: StatusIconView
) : LoadStateSource.Listener {
    override fun onPageChanged(i: Int) {
        // 0 is View.VISIBLE, so the load is retried each time the view becomes visible.
        if (i == 0) {
            // Once a load succeeds, later visibility changes make no request.
            if (!loaded.element) {
                StatusIconView.loadImage(context, view, loaded, urlRef.element)
            }
        }
    }
}
