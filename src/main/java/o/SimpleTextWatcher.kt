/*
 * Implements every TextWatcher callback as empty, so subclasses override only the callbacks they
 * need.
 */
package o

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher
{
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int)
    {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int)
    {}

    override fun afterTextChanged(editable: Editable)
    {}
}
