/*
 * Finds the bounds of a compound button's check square. The view is cast to the button type, and
 * its bounds come from the inherited measureView. The square's side comes from the button
 * drawable's intrinsic height, and subclasses can override measureButton.
 */
package o

import android.graphics.drawable.Drawable
import android.widget.CompoundButton
import android.widget.TextView

abstract class CompoundButtonMeasurer<T : CompoundButton>(settings: MeasureSettings, context: MeasureContext, scope: MeasureScope, options: MeasureOptions) : TextViewMeasurer(settings, context, scope, options) {
    override fun measure(view: TextView, flex: Float): MeasuredBounds {
        // T is erased at runtime, so this cast is not checked when it runs.
        @Suppress("UNCHECKED_CAST")
        return measureButton(view as T, flex)
    }

    open fun measureButton(button: T, flex: Float): MeasuredBounds {
        val bounds: MeasuredBounds = measureView(button, flex)
        val buttonDrawable: Drawable? = button.buttonDrawable
        // The button square falls back to 84 when there is no drawable, minus 40
        val buttonHeight = Dimensions.scale(
            (buttonDrawable?.intrinsicHeight?.toLong() ?: 84L) - 40L,
            flex
        )
        // Offset 20 to the right and centre the square vertically
        return MeasuredBounds(
            bounds.left() + Dimensions.scale(
                20L,
                flex
            ), bounds.top() + (bounds.height() - buttonHeight) / 2, buttonHeight, buttonHeight
        )
    }

    companion object
}
