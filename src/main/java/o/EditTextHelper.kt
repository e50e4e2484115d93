/*
 * EditText helpers: one installs an input filter that drops surrogate characters, the other blocks
 * the text selection action mode.
 */
package o

import android.text.InputFilter
import android.text.Spanned
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Assigning the array replaces every filter already set on the field, such as a length limit.
 */
fun EditText.setFormatFilter() {
    filters = arrayOf(createStripFormatChars())
}

// Drops surrogate chars, i.e. emoji and other characters outside the BMP.
private fun createStripFormatChars() = InputFilter { source: CharSequence, _: Int,
                                                     _: Int, _: Spanned?, _: Int,
                                                     _: Int ->

    source.filterNot { Character.getType(it) == Character.SURROGATE.toInt() }
}
fun EditText.setSelectionCallback() {
    // Suppresses the text selection toolbar (copy, paste and so on).
    customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false here cancels the action mode, so no selection menu is shown.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

        // Nothing to release, since no mode is ever started.
        override fun onDestroyActionMode(mode: ActionMode) {
        }
    }
}
