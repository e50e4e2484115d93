package app

import android.view.View

/**
 * A [BaseModel] that wraps a [View] user toggle.
 *
 * @param T The [View] class that this class wraps.
 */

abstract class ToggleModel<out T : View>(
    metric: Metric,
    val dataSource: DataSource,
    val eventHandler: EventHandler,
    val tag: String?,
    borderWidth: BorderWidth?,
    cornerRadii: CornerRadii?,
    insetsController: InsetsController?,
    maxLengths: List<MaxLength>?,
    overflowColors: List<OverflowColor>?,
    indicatorWidth: IndicatorWidth,
    rippleColor: RippleColor,
) : BaseModel<T, ToggleModel.ToggleListener>(
    metric,
    borderWidth,
    cornerRadii,
    insetsController,
    maxLengths,
    overflowColors,
    indicatorWidth,
    rippleColor,
) {
    /**
     * Each instance draws a fresh id once, at construction, and keeps it for its lifetime. Ids
     * from generateViewId do not collide with ids assigned at build time, so views bound to
     * different models never share an id.
     */
    val viewId: Int = View.generateViewId()

    /**
     * Notify listeners that this toggle was toggled.
     */
    fun notifyToggled(value: Boolean) = listener?.onToggled(value)

    /**
     * Notify listeners that this toggle was checked.
     */
    fun notifyChecked(value: Boolean) = listener?.onChecked(value)

    /**
     * Listener for toggle changes.
     */
    interface ToggleListener : BaseModel.Listener {

        /**
         * Notify that toggle position is changed.
         *
         * @param toggled Updated position.
         */
        fun onToggled(toggled: Boolean)
    }
}
