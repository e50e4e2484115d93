/*
 * A plain view whose visibility and enabled flag follow the controller's callbacks, set up right
 * after both are passed to ViewStateBinder.bind.
 */
package core

import android.content.Context
import android.view.View

class TimeModelView(
    context: Context,
    listener: ViewStateController
) : View(context), StateBoundView {

    init {
        ViewStateBinder.bind(this, listener)

        listener.setCallback(object : ViewStateSource.Callback {
            override fun onHiddenChanged(hidden: Boolean) {
                // Hidden maps to GONE, so the view also gives up its layout space.
                this@TimeModelView.visibility = if (hidden) GONE else VISIBLE
            }

            override fun onEnabledChanged(enabled: Boolean) {
                this@TimeModelView.isEnabled = enabled
            }
        })
    }

}
