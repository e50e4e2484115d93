/*
 * Gives a view a main-thread coroutine scope with a supervisor job, so one failing child does not
 * cancel the others.
 */
package app

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import com.jaldara.uk.R

// Coroutine scope bound to a view; cancelled once the view is detached.
internal class ViewCoroutineScope: CoroutineScope, View.OnAttachStateChangeListener {
    override val coroutineContext: CoroutineContext
        get() {
            return this.jobContext
        }

    private val jobContext = SupervisorJob() + Dispatchers.Main

    /**
     * A cancelled context cannot restart, so the tag is cleared and the listener removed; the next
     * findScope call then builds a new scope.
     */
    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.setTag(R.id.view_coroutine_scope, null)
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(view: View) {
    }
}
