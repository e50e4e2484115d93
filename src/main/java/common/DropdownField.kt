/*
 * Presents a text field that cannot be typed into. Tapping it, or the layout around it, opens a
 * dialog listing the entries, and tapping one selects it and closes the dialog. The selection is
 * kept as a position into the current entries. Every way of changing it goes through select, which
 * drops positions out of range, shows the chosen text and clears the field's error.
 */
package common

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A list to choose one entry from (country, e-mail language, birthday day or month): a field showing
 * the chosen entry; tapping it opens the entries, and tapping one chooses it.
 */
class DropdownField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs) {

    private var items: List<String> = emptyList()
    private var selected: Int? = null
    /**
     * The field is not focusable and has no key listener, so its text changes only through select.
     */
    private val field = TextInputEditText(getContext()).apply {
        isFocusable = false
        isCursorVisible = false
        keyListener = null
        setOnClickListener { open() }
    }

    init {
        addView(field)
        setOnClickListener { open() }
    }

    fun setItems(entries: List<String>, hintText: String?, selectedPosition: Int?) {
        items = entries
        if (hintText != null) hint = hintText
        select(selectedPosition)
    }

    /** The chosen entry's position, null while none is chosen. */
    fun selectedPosition(): Int? = selected

    fun setSelectedItemPosition(position: Int) = select(position)

    /** A locked list keeps its entry. */
    fun setLocked(locked: Boolean) {
        isEnabled = !locked
        field.isEnabled = !locked
    }

    private fun select(position: Int?) {
        // An out-of-range position, such as 5 with three entries, leaves nothing selected and the
        // field empty.
        selected = position?.takeIf { it in items.indices }
        field.setText(selected?.let { items[it] } ?: "")
        if (selected != null) error = null
    }

    private fun open() {
        // A disabled (locked) field, or one with no entries, opens nothing.
        if (!isEnabled || items.isEmpty()) return
        val dialog = Dialog(context)
        // 16dp converted to pixels for each row's padding; for example, 32 px at a density of 2.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        items.forEachIndexed { position, text ->
            list.addView(TextView(context).apply {
                this.text = text
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    select(position)
                    dialog.dismiss()
                }
            })
        }
        dialog.setContentView(ScrollView(context).apply { addView(list) })
        dialog.show()
    }
}
