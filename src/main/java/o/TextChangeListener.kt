/*
 * Forwards each text change as a String to callback; the before and after hooks are empty.
 */
package o

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(val callback: (String) -> Unit) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null s arrives as the text "null".
        callback(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
