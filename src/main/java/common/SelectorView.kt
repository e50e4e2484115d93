package common

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner

/** A drop-down of texts: the email preferences' language picker. */
class SelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSpinner(context, attrs) {

    fun setItems(items: List<String>, title: String, defaultIndex: Int) {
        prompt = title
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
        // A default outside the list (e.g. -1 when no language matched) keeps the first item.
        if (defaultIndex in items.indices) setSelection(defaultIndex)
    }

    /** -1 while nothing is listed. */
    fun selectedIndex(): Int = if (adapter == null || adapter.count == 0) -1 else selectedItemPosition
}
