/*
 * Sets text, tint and content description from the control once at construction, then follows its
 * visibility and enabled changes through a state listener.
 */
package app

import android.content.Context

/**
 * Mirrors visibility, enabled state, and content description from [control].
 */
public class ControlTextView(context: Context, control: TextControl) :
  BaseTextView(context), ControlView {
  init {
    ControlBindings.setTextWithFormatting(this, control)
    ControlBindings.bindTint(this, control)
    control.text().invokeIfNotEmpty { value -> setContentDescription(value) }
    control
      .setListener(
        object : Control.StateListener {
          override fun onVisibilityChanged(hidden: Boolean) {
            // Hidden uses GONE, not INVISIBLE, so no layout space is kept.
            setVisibility(if (hidden) GONE else VISIBLE)
          }

          override fun onEnabledChanged(enabled: Boolean) {
            setEnabled(enabled)
          }
        },
      )
  }
}
