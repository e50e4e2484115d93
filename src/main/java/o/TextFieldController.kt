/*
 * Controls one text input field backed by a shared tab input state store. Construction adds a text
 * entry for the label to the store and feeds the store's changes to the observer. createView,
 * onViewCreated and bindView pass to createField, setupField and observeInput, which build the
 * view, push display changes into the store and start text and tap collectors.
 */
package o

import android.content.Context
import android.view.View
import kotlinx.coroutines.launch

class TextFieldController(
    config: InputConfig,
    style: InputStyle,
    title: String?,
    label: String,
    hint: String?,
    private val enabled: Boolean,
    strokeWidth: StrokeWidthSpec?,
    cornerRadii: CornerRadiiSpec?,
    insets: InsetsSpec?,
    counters: List<EventHandler>?,
    overflows: List<FieldBehavior>?,
    private val state: StateStore<FormState.TabItemInput>,
    scopeHolder: ScopeHolder,
    dispatcher: EventDispatcher
) : FieldController(
    ViewType.TEXT_INPUT,
    strokeWidth,
    cornerRadii,
    insets,
    counters,
    overflows,
    scopeHolder,
    dispatcher
) {
    val config: InputConfig = config
    val style: InputStyle = style
    val title: String? = title
    val label: String = label

    val hint: String? = hint
    protected fun createField(context: Context, view: ViewEnvironment): TextInputView {
        val textField = TextInputView(context, this)
        textField.id = viewId()
        // Hands a value already stored for this field to the listener
        val setting = findFieldData(state, label) as FieldData.Text?
        setting?.let {
            val value = it.value()
            // A stored entry whose value is null restores nothing, so the listener only receives
            // actual text.
            if (value != null) {
                (observer() as ValueListener?)?.restoreValue(value)
            }
        }
        return textField
    }

    protected fun setupField(view: TextInputView) {
        super.onViewCreated(view)
        // Each display change rewrites this field's display flag in the store through
        // DisplayStateMapper.
        onDisplayChanged { it -> state.update(DisplayStateMapper(this, it)) }
    }

    fun observeInput(view: TextInputView) {
        // Every text change is written to the store, and may be reported, through
        // TextValueCollector.
        viewScope().launch { textChanges(view).collect(TextValueCollector(this@TextFieldController)) }
        // Taps are collected only when an event handler for them exists, so otherwise no tap flow
        // runs.
        if (hasTapHandler(eventHandlers())) {
            viewScope().launch { view.taps().collect(TapCollector(this@TextFieldController)) }
        }
    }

    internal fun isEnabled(): Boolean {
        return enabled
    }

    internal fun stateOf(): StateStore<FormState.TabItemInput> {
        return state
    }

    override fun bindView(view: View) {
        observeInput(view as TextInputView)
    }

    override fun onViewCreated(view: View) {
        setupField(view as TextInputView)
    }

    override fun createView(context: Context, resource: ViewEnvironment): View {
        return createField(context, resource)
    }

    interface ValueListener : FieldController.Listener {
        fun restoreValue(value: String?)
    }

    init {
        // The entry starts with a null value; its flag is true only for a disabled field, while
        // ValueMapper also sets it once text is non-empty.
        state.update { it -> it.withField(FieldData.Text(label, null, !enabled)) }
        modelScope().launch {
            stateOf().changes().collect(StateCollector(this@TextFieldController))
        }
    }

    /**
     * Unpacks each property of a TextInputInfo into the primary constructor.
     */
    constructor(
        inputController: TextInputInfo,
        state: StateStore<FormState.TabItemInput>,
        scope: ScopeHolder,
        injector: EventDispatcher
    ) : this(
        inputController.config(),
        inputController.style(),
        inputController.title(),
        inputController.label(),
        inputController.hint(),
        inputController.isEnabled(),
        inputController.strokeWidth(),
        inputController.cornerRadii(),
        inputController.insets(),
        inputController.counters(),
        inputController.overflows(),
        state,
        scope,
        injector
    )
}
