package common

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * A list to choose one entry from (country, e-mail language, birthday day or month): a field showing
 * the chosen entry that opens the list; typing an entry's text chooses it too.
 */
class DropdownField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs, com.google.android.material.R.attr.textInputStyle) {

    private var items: List<String> = emptyList()
    private val field = MaterialAutoCompleteTextView(getContext()).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        threshold = 1
    }

    init {
        endIconMode = END_ICON_DROPDOWN_MENU
        addView(field)
    }

    fun setItems(entries: List<String>, hintText: String?, selected: Int?) {
        items = entries
        if (hintText != null) hint = hintText
        field.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, entries))
        field.setText(selected?.let { entries.getOrNull(it) } ?: "", false)
    }

    /** The chosen entry's position, null while none is chosen. */
    fun selectedPosition(): Int? = items.indexOf(field.text.toString().trim()).takeIf { it >= 0 }

    fun setSelectedItemPosition(position: Int) {
        items.getOrNull(position)?.let { field.setText(it, false) }
    }

    /** A locked list keeps its entry. */
    fun setLocked(locked: Boolean) {
        isEnabled = !locked
        field.isEnabled = !locked
    }
}
