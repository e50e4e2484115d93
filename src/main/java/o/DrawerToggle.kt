/*
 * Turns a sliding drawer's movement into a value from 0 to 1 that becomes a ToggleIndicator's
 * alpha; the indicator is shown at exactly 1 and hidden at exactly 0. Expand and collapse events
 * force 1 or 0 and, when notifyState is set, report expandedState or collapsedState to the
 * ValueListener.
 */
package o

import android.view.View
import kotlin.math.max
import kotlin.math.min

open class DrawerToggle : SlidingDrawerLayout.SlideListener {
    private var listener: ValueListener? = null
    private var isFadeEnabled = false
    private var expandedState = 0
    private var collapsedState = 0
    internal var notifyState = false
    private var effects: ToggleIndicator? = null
    override fun onStateChanged(newState: Int) {
        // No-op
    }

    override fun onSlide(view: View?, offset: Float) {
        // With fading on, the offset is clamped: 1.4 becomes 1 and -0.2 becomes 0; with fading
        // off, every slide yields 0.
        if (isFadeEnabled) {
            setValue(
                min(
                    1.0f,
                    max(
                        0.0f,
                        offset
                    )
                )
            )
        } else {
            setValue(0.0f)
        }
    }

    override fun onExpanded(view: View?) {
        setValue(1.0f)
        if (notifyState) {
            notifyStateChanged(expandedState)
        }
    }

    override fun onCollapsed(view: View?) {
        setValue(0.0f)
        if (notifyState) {
            notifyStateChanged(collapsedState)
        }
    }

    internal fun notifyStateChanged(state: Int) {
        listener!!.onStateChanged(state)
    }

    private fun setValue(value: Float) {
        // Visibility changes only at the exact ends; 0.5 sets alpha to 0.5 and leaves visibility
        // as it was.
        if (value == 1f) {
            effects!!.setVisible(true)
        } else if (value == 0f) {
            effects!!.setVisible(false)
        }
        effects!!.setAlpha(value)
    }

    interface ValueListener {
        fun onStateChanged(state: Int)
    }
}
