/*
 * Attaches a TextWatcher to the layout's edit text so that any text change resets the error; only
 * onTextChanged does work.
 */
package common

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

// Clears the field's error as soon as its text changes
internal fun addWatcher(layout: TextInputLayout) {
    // Does nothing if the layout has no edit text; each call adds another watcher.
    layout.editText?.addTextChangedListener(
        object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                startPosition: Int,
                beforeCount: Int,
                afterCount: Int,
            ) {
                // Runs on every change, even when no error is shown.
                layout.error = null
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }
    )
}
