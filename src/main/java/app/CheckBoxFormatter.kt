/*
 * Handles checkbox views for ViewFormatter; format casts the TextView to CheckBox, which throws
 * ClassCastException for any other view, then delegates to formatCheckBox.
 */
package app

import android.widget.CheckBox
import android.widget.TextView

internal class CheckBoxFormatter(
  settings: Settings,
  popups: DefaultPopups = DefaultPopups,
  scope: DefaultScope = DefaultScope,
  callbacks: DefaultCallbacks = DefaultCallbacks
) : ViewFormatter(settings, popups, scope, callbacks) {

  override fun format(view: TextView, data: String): Formatting.Result? =
    formatCheckBox(view as CheckBox, data)

  // Checkboxes produce no formatting result.
  protected fun formatCheckBox(view: CheckBox, data: String): Formatting.Result? {
    return null
  }
}
