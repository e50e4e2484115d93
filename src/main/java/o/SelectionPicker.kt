/*
 * Ties one model item's membership in a shared selection state to the checked state of a
 * MaterialTimePicker view, as a CHECKBOX-kind picker component. Data flows both ways: each
 * selection change sets the view's checked and enabled state, and each checked change from the
 * view adds the model to the selection or removes it. Once the view is ready, its displayed state
 * is written into the checked holder under the selection's key.
 */
package o

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class SelectionPicker(
    kit: PickerParams,
    private val model: PickerModel,
    title: String?,
    size: PickerSize?,
    style: PickerStyle?,
    flags: PickerFlags?,
    items: List<PickerItem>?,
    interactor: List<PickerOption>?,
    private val selection: StateHolder<GroupState.Selection>,
    private val checked: StateHolder<GroupState.CheckedItem>,
    width: PickerWidth,
    height: PickerHeight
) : PickerComponent(
    PickerKind.CHECKBOX,
    kit,
    kit.config(),
    title,
    size,
    style,
    flags,
    items,
    interactor,
    width,
    height
) {

    /**
     * Takes every other constructor argument from kit's accessors and passes the mode holder as
     * the checked holder.
     */
    constructor(
        kit: o.WithLifecycleExtensions,
        selection: StateHolder<GroupState.Selection>,
        mode: StateHolder<GroupState.CheckedItem>,
        width: PickerWidth,
        height: PickerHeight
    ) : this(
        kit.params(),
        kit.model(),
        kit.tag(),
        kit.size(),
        kit.style(),
        kit.flags(),
        kit.items(),
        kit.options(),
        selection,
        mode,
        width,
        height
    )

    override fun observeView(view: View) {
        view as MaterialTimePicker
        observeState(view)
    }

    override fun createView(context: Context, resource: o.WithLifecycleExtensionsImpl): View {
        return createPicker(context, resource)
    }

    override fun onViewReady(view: android.view.View) {
        view as MaterialTimePicker
        setupPicker(view)
    }

    protected fun createPicker(context: Context, resource: o.WithLifecycleExtensionsImpl): MaterialTimePicker {
        val picker = MaterialTimePicker(context, this)
        picker.id = viewId()
        return picker
    }

    protected fun setupPicker(picker: MaterialTimePicker) {
        super.onViewReady(picker)
        observeDisplayed { isDisplayed ->
            checked.update { it.withChecked(selection.value.key, isDisplayed) }
        }
    }

    fun observeState(picker: MaterialTimePicker) {
        scope().launch {
            selection.readOnlyState.collect { state ->
                val c = state.items.contains(model)
                updateChecked(c)
                // At the limit, a checked picker stays enabled so it can still be unchecked. For
                // example, with maxCount 3 and three items, an unchecked picker is disabled while
                // a checked one stays enabled.
                val en = state.enabled && (state.items.size < state.maxCount || c)
                setPickerEnabled(en)
            }
        }
        // Shares one upstream between the two collectors below, started eagerly with a replay of
        // 1, so a collector that starts later still receives the latest value.
        val checkedChanges = PickerFlows.checkedChanges(picker).shareIn(scope(), SharingStarted.Eagerly, 1)
        scope().launch {
            checkedChanges.collect { isChecked ->
                selection.update {
                    it.copy(items = if (isChecked) it.items + model else it.items - model)
                }
            }
        }
        // Tap dispatch is wired only when PickerVisibility.check accepts the label.
        if (PickerVisibility.check(label())) {
            scope().launch {
                // the first emission is the replayed current state, not a tap
                checkedChanges.drop(1).collect {
                    this@SelectionPicker.dispatch(PickerItem.Interaction.TAP)
                }
            }
        }
    }

}
