/*
 * Base for view-bound components: subclasses call notifyListener to send themselves to one stored
 * listener, and lifecycle callbacks toggle an active flag. When the view detaches from its window,
 * the listener is cleared and the attach callback removes itself.
 */
package app

import android.view.View

abstract class ViewBoundComponent protected constructor(view: View) : StateCallback, EventSource, ListenerOwner {

    private var listener: ListenerOwner.Listener? = null
    /**
     * True after onStart, onUpdate or onMessage; false after onStop.
     */
    private var active = false

    init {
        // Drops the listener once the view leaves the window.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                clearListener()
                // Only the first detach is handled, so a listener set after it stays.
                view.removeOnAttachStateChangeListener(this)
            }
        })
    }

    override fun setListener(listener: ListenerOwner.Listener?) {
        this.listener = listener
    }

    override fun onStop() {
        active = false
    }

    override fun onStart() {
        active = true
    }

    override fun onUpdate(value: Int) {
        active = true
    }

    override fun onMessage(code: Int, message: String?) {
        active = true
    }

    fun clearListener() {
        listener = null
    }
    protected fun notifyListener() {
        listener?.onEvent(this)
    }
}
