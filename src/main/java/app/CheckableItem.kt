/*
 * Implements a toggle form item that builds a ToggleView, writes its checked value into a shared
 * form-state store and keeps the view in step with that store. The secondary constructor reads
 * every field from a ToggleSetting. Attaching records whether the item is displayed, keyed by its
 * name. Binding shares one checked-change flow among the store update, input tracking and tap
 * tracking, and also applies store snapshots back to the item.
 */
package app

import android.content.Context
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

internal class CheckableItem(
    val name: String,
    state: ItemProperties,
    private val isChecked: Boolean,
    private val resource: FieldResource?,
    private val modelName: FieldModel?,
    title: String?,
    titleMaxLines: TitleLines?,
    titleColor: TitleColor?,
    titleTypeface: TitleTypeface?,
    trailingIcon: List<ItemAction>?,
    supportingTextColor: List<ItemDecoration>?,
    private val stateFlow: StateStore<FormState.Snapshot>,
    titleIcon: ItemHost,
    trailingIconStyle: ItemServices
) : FormItem<ToggleView>(
    ItemType.TOGGLE,
    state,
    state.editability(),
    title,
    titleMaxLines,
    titleColor,
    titleTypeface,
    trailingIcon,
    supportingTextColor,
    titleIcon,
    trailingIconStyle
) {
    constructor(
        setting: ToggleSetting,
        stateFlow: StateStore<FormState.Snapshot>,
        titleIcon: ItemHost,
        trailingIconStyle: ItemServices
    ) : this(
        name = setting.key(),
        state = setting.properties(),
        isChecked = setting.checked(),
        resource = setting.resource(),
        modelName = setting.checkedFlag(),
        title = setting.title(),
        titleMaxLines = setting.titleMaxLines(),
        titleColor = setting.resourceValue(),
        titleTypeface = setting.titleTypeface(),
        trailingIcon = setting.trailingIcons(),
        supportingTextColor = setting.supportingTextColors(),
        stateFlow = stateFlow,
        titleIcon = titleIcon,
        trailingIconStyle = trailingIconStyle
    )

    override fun createView(
        context: Context,
        trailingIcon: ItemLayout
    ): ToggleView = ToggleView(context, this).apply {
        id = viewId()
    }

    override fun onViewAttached(parent: ToggleView) {
        super.onViewAttached(parent)
        // Each change in visibility is written into the shared snapshot under this item's name, so
        // the store tracks which items are shown.
        observeDisplayed { isDisplayed ->
            stateFlow.update {
                withDisplayed(name, isDisplayed)
            }
        }
    }

    override fun bindView(parent: ToggleView) {
        // Replays the latest checked state to every collector below
        val valueFlow = ViewFlows.checkedChanges(parent).shareIn(viewScope(), SharingStarted.Eagerly, 1)
        viewScope().launch {
            valueFlow.collect { state ->
                stateFlow.update {
                    // hasValue is false only when the toggle is off and isChecked is true:
                    // isChecked=true with state=false gives false, while isChecked=false with
                    // state=false gives true.
                    val hasValue = state || !isChecked
                    withField(FieldValue.Toggle(name, state, hasValue, resource, modelName))
                }
                // Input tracking runs on every emission, including the replayed one, unlike the
                // tap collector below.
                if (TrackingRules.tracksInput(tracking())) {
                    track(ItemAction.Trigger.FORM_INPUT, state)
                }
            }
        }
        if (TrackingRules.tracksTaps(tracking())) {
            viewScope().launch {
                // Skips the replayed current state so only later changes count as taps
                valueFlow.drop(1).collect {
                    track(ItemAction.Trigger.TAP)
                }
            }
        }
        // Every snapshot from the store is applied through stateValue, so store changes made
        // elsewhere reach this item for as long as the view scope lives.
        viewScope().launch { stateFlow.states().collect { applyState(it.stateValue()) } }
    }
}
