/*
 * A dropdown-style FrameLayout that keeps a list of selectable items and routes selection between
 * item flags, a stored position and caller callbacks. The layout and the attribute-driven lock,
 * dim and notify flags are set up once in init. setItems replaces the list and selects an initial
 * entry. A tap (ACTION_UP) on an unlocked, non-empty view builds a fresh SpinnerAdapter over the
 * current items. Every selection path, whether setItems, setSelectedItemPosition or an adapter
 * click, goes through selectItem, which updates item flags, onSelectionChanged, selectedPosition
 * and the selection listener.
 */
package o

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

@Suppress("TooManyFunctions")
open class SpinnerView<ITEM : SpinnerItem<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var onSpinnerClickedListener: (() -> Unit)? = null
    private var itemSelectedListener: ((Int) -> Unit)? = null
    private var adapter: SpinnerAdapter<ITEM>? = null
    private var onItemClickedListener: ((Int) -> Unit)? = null
    private val itemLayout: Int = R.layout.spinner_item
    private var items: List<ITEM> = emptyList()
    /**
     * Controls whether programmatic selections (setItems, setSelectedItemPosition) fire
     * itemSelectedListener; adapter clicks always notify.
     */
    private var notifySelection = true
    private val noSelection: Int = -1
    private var dimWhenLocked = false
    private var locked = false
    /**
     * Null means no selection; getSelectedIndex maps null to -1, so getSelectedItem then returns
     * null through getOrNull.
     */
    var selectedPosition: Int? = null

    init {
        inflate(context, R.layout.spinner_view, this)

        // Each attribute falls back to the field's current default when it is absent from XML, and
        // the TypedArray is recycled once the values are read.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerView, 0, 0)
        dimWhenLocked = typedArray.getBoolean(R.styleable.SpinnerView_dimWhenLocked, dimWhenLocked)
        notifySelection = typedArray.getBoolean(R.styleable.SpinnerView_notifySelection, notifySelection)
        locked = typedArray.getBoolean(R.styleable.SpinnerView_locked, locked)
        typedArray.recycle()

        setupViews()
    }

    fun setLocked(value: Boolean) {
        this.locked = value
        updateClickables(dimWhenLocked)
        ViewUtils.setDimmedIf(this) { !this@SpinnerView.locked }
    }

    fun isLocked() = locked

    fun getSelectedIndex() = selectedPosition ?: noSelection

    fun getSelectedItem(): ITEM? = items.getOrNull(getSelectedIndex())

    /**
     * Out-of-range positions are ignored. For a disabled item, selectedPosition keeps this value
     * because selectItem only rewrites it for enabled items.
     */
    fun setSelectedItemPosition(value: Int) {
        val item = items.getOrNull(value)
        if (item != null) {
            selectedPosition = value
            selectItem(item, notifySelection)
        }
    }

    open fun onBindDropdownView(itemView: View, item: ITEM) {}

    open fun onSelectionChanged(item: ITEM?) {}

    protected fun arrowIcon(isOpen: Boolean): Int =
        if (!isOpen) R.drawable.spinner_arrow_open else R.drawable.spinner_arrow_closed

    protected open fun noSelectionValue(): Int = noSelection

    fun setError(error: CharSequence?) {
        val errorView = findViewById<InputField>(R.id.spinner_input)
        errorView.setError(error)
    }

    /**
     * The event still goes to super, so this only reacts to the release and does not take over
     * touch handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP &&
            !locked && items.isNotEmpty()
        ) {
            attachAdapter()
            invokeSpinnerClicked()
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The item at selectedPosition is flagged selected before the list is swapped, and the
     * dropdown is re-enabled through updateClickables(false) unless the view is locked.
     */
    fun setItems(data: List<ITEM>, selectedPosition: Int? = 0) {
        val selectedItem = selectedPosition?.let {
            data.getOrNull(it)
        }
        updateClickables(false)
        selectedItem?.setSelected(true)

        items = data
        this.selectedPosition = null
        if (selectedPosition != null && data.isNotEmpty()) {
            // An index outside the list gives null here, while the raw selectedPosition is what
            // gets stored.
            val validIndex = selectedPosition.takeIf { it in 0 until data.size }
            val index = validIndex.toIndex()
            this.selectedPosition = selectedPosition
            selectItem(items[index], notifySelection)
        } else {
            // An empty list or a null position reports a cleared selection to subclasses.
            onSelectionChanged(null)
        }
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        itemSelectedListener = listener
    }

    fun setOnItemClickedListener(listener: (Int) -> Unit) {
        onItemClickedListener = listener
    }

    fun setOnSpinnerClickedListener(listener: () -> Unit) {
        onSpinnerClickedListener = listener
    }

    fun itemCount(): Int = items.size

    private fun setupViews() {
        updateClickables(dimWhenLocked)
        val content = findViewById<ViewGroup>(R.id.spinner_content)
        inflate(context, this.itemLayout, content)
        ViewUtils.setDimmedIf(this) { !this.isLocked() }
    }

    /**
     * When locked, both views are disabled. Otherwise exactly one is enabled: the loading view if
     * showLoading is true, the dropdown if it is false.
     */
    private fun updateClickables(showLoading: Boolean) {
        val loadingView = findViewById<View>(R.id.spinner_loading)
        ViewUtils.setEnabledIf(loadingView) { showLoading && !locked }
        val spinner: View = findViewById(R.id.spinner_dropdown)
        ViewUtils.setEnabledIf(spinner) { !showLoading && !locked }
    }

    private fun dispatchOnBindDropdownView(itemView: View, item: ITEM) {
        onBindDropdownView(itemView, item)
    }

    /**
     * The adapter is rebuilt on each tap, so it always sees the latest items and
     * noSelectionValue().
     */
    private fun attachAdapter() {
        adapter = SpinnerAdapter(
            context,
            noSelectionValue(),
            items,
            { view, item -> dispatchOnBindDropdownView(view, item) },
            {
                selectItem(it, true)
                notifyItemClicked(it)
            }
        )
            .apply { attachTo(this@SpinnerView) }
    }

    private fun invokeSpinnerClicked() {
        onSpinnerClickedListener?.invoke()
    }

    private fun notifyItemClicked(item: ITEM) {
        onItemClickedListener?.invoke(items.indexOf(item))
    }

    /**
     * Disabled items are cleared from the selection flags and skipped by onSelectionChanged. The
     * listener is still notified, with indexOf, which gives the first equal item's index or -1.
     */
    private fun selectItem(item: ITEM, notify: Boolean) {
        updateSelection(item)
        if (item.isEnabled) {
            onSelectionChanged(item)
            selectedPosition = items.findIndex(item)
        }
        if (notify) itemSelectedListener?.invoke(items.indexOf(item))
    }

    /**
     * At most the given item, and only if it is enabled, stays selected; all others are
     * unselected.
     */
    private fun updateSelection(item: ITEM) {
        items.forEach {
            it.setSelected(it == item && it.isEnabled)
        }
    }

    companion object
}
