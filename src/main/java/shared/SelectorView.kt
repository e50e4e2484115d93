package shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.jaldara.emea.base_kmm.data.vo.Card
import o.CurrencyFormat

/** What one selector row shows. */
class SelectorItemContent(val title: String, val subtitle: String?, val icon: Int)

/** One row of a [SelectorView]; a row that isn't selectable (for example "add a payment method") is reported but not kept as the selection. */
class SelectorItem {
    var content: SelectorItemContent? = null
        private set
    var selectable: Boolean = true
        private set

    fun setContent(content: SelectorItemContent) {
        this.content = content
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    override fun toString(): String = listOfNotNull(content?.title, content?.subtitle).joinToString(" · ")
}

/** Cards as selector rows: nickname and balance. */
class SelectorItemMapper(private val context: Context) {
    fun toItems(cards: List<Card>): List<SelectorItem> = cards.map { card ->
        SelectorItem().apply { setContent(SelectorItemContent(card.nickname.orEmpty(), CurrencyFormat.format(context, card.balance ?: 0.0), 0)) }
    }
}

/** A drop-down of [SelectorItem]s; the listener gets the chosen row's index. */
class SelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Spinner(context, attrs) {
    private var items: List<SelectorItem> = emptyList()
    private var listener: ((Int) -> Unit)? = null
    private var clicked: (() -> Unit)? = null
    private var itemClicked: (() -> Unit)? = null
    private var current = 0
    // a row that is not selectable (an action) answers once per opening of the list, however often the spinner reports it
    private var fired = -1

    override fun performClick(): Boolean {
        fired = -1
        clicked?.invoke()
        return super.performClick()
    }

    fun setItems(items: List<SelectorItem>, selectedIndex: Int?) {
        this.items = items
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items.map { it.toString() })
        current = (selectedIndex ?: 0).coerceIn(0, (items.size - 1).coerceAtLeast(0))
        setSelection(current, false)
        onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == current) return
                itemClicked?.invoke()
                if (position == fired) return setSelection(current, false)
                if (items.getOrNull(position)?.selectable == false) { fired = position; setSelection(current, false) } else current = position
                listener?.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /** Plain labels under a [title] (the title is read out as the spinner's description). */
    fun setItems(labels: List<String>, title: String, selectedIndex: Int?) {
        contentDescription = title
        setItems(labels.map { label -> SelectorItem().apply { setContent(SelectorItemContent(label, null, 0)) } }, selectedIndex)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** The list was opened. */
    fun setOnSpinnerClickedListener(listener: () -> Unit) {
        clicked = listener
    }

    /** A row other than the chosen one was picked. */
    fun setOnItemClickedListener(listener: () -> Unit) {
        itemClicked = listener
    }
}
