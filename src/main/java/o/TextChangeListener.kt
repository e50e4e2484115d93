package o

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(val callback: (String) -> Unit) : TextWatcher {
    override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
        // This fires on every edit with the whole current text. Null text becomes "null".
        callback(cs.toString())
    }

    override fun afterTextChanged(arg0: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
    }
}
