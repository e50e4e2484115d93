/*
 * Inflates the header layout into this view and sets its title from a formatted string resource.
 * Clicks on clickArea() are forwarded to the listener.
 */
package app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseComponentView(context, attrs, defStyle) {
    fun listener(listener: Listener){
        this.listener = listener
    }

    private var listener: Listener? = null
    private val headerBinding: ViewHeaderBinding = ViewHeaderBinding.inflate(LayoutInflater.from(context), this, true).apply {
        titleView.text = context.getString(
            R.string.styleSwitchTitle,
            context.getString(R.string.styleSwitch)
        )

        // The listener is looked up at click time, so setting it after construction still takes
        // effect.
        ViewClicks.setOnClick(clickArea()) {
            listener?.onClick()
        }
    }

    interface Listener{
        fun onClick()
    }
}
