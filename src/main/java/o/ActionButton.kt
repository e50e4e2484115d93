/*
 * Sets up a single-line button whose label and state come from a TabBinding, and exposes its
 * clicks as a Flow. The init block removes the default caps, minimum heights and insets, binds the
 * view, and then registers a callback. Through that callback, later binding changes switch the
 * enabled state and visibility or hide the keyboard. onMeasure adds 12dp padding on each axis that
 * is not measured exactly.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.view.View
import kotlinx.coroutines.flow.Flow

class ActionButton(
    context: Context,
    binding: TabBinding
) : BaseButton(context, null, ButtonStyles.Stub.DEFAULT_STYLE),
    ViewBinder, ClickFlowProvider {

    init {
        isAllCaps = false
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        // Zeroing the minimum heights and insets leaves the button's size to its text plus the
        // padding chosen in onMeasure.
        minHeight = 0
        minimumHeight = 0
        insetTop = 0
        insetBottom = 0
        ViewHelper.bind(this, binding)
        // The content description is set only when the label is not empty.
        binding.label.invokeIfNotEmpty { contentDescription = it }
        binding.bindCallback(object : BaseBinding.BindingCallback {
            override fun onEnabledChanged(enabled: Boolean) {
                isEnabled = enabled
            }

            override fun onVisibilityChanged(hidden: Boolean) {
                // GONE rather than INVISIBLE, so a hidden button takes no layout space.
                visibility = if (hidden) View.GONE else View.VISIBLE
            }

            override fun onHideKeyboard() {
                ViewHelper.hideKeyboard(this@ActionButton)
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeHeight =
            MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        val modeWidth =
            MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
        // With width EXACTLY and height WRAP_CONTENT, padding becomes 0, 12dp, 0, 12dp; with both
        // EXACTLY it is all zero. Padding is set before super.onMeasure so the measurement
        // includes it.
        if (modeHeight || modeWidth) {
            val px12 = context.dpToPx(PX_12).toInt()
            val horizontal = if (modeWidth) px12 else 0
            val vertical = if (modeHeight) px12 else 0
            setPadding(horizontal, vertical, horizontal, vertical)
        } else {
            setPadding(0, 0, 0, 0)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun clickFlow(): Flow<Unit> = clicks()

    private companion object {
        const val PX_12 = 12
    }
}
