/*
 * Builds a form item whose view comes from a supplied factory, and keeps two state holders in
 * step: the checkbox tab state and the form's item input. Two coroutines started in init each
 * collect one holder and write into the other. The tab side also works out validity from the
 * selected count and can report an input event. The secondary constructor reads every setting from
 * an ItemLines object.
 */
package shared

import android.content.Context
import android.view.View
import kotlinx.coroutines.launch
import shared.FormState.Tab
import shared.FormState.TabItemInput
import shared.InputModel.ItemModel

/**
 * minCount and maxCount bound how many items may be selected, and allowEmpty lets an empty
 * selection pass even when minCount is above zero.
 */
class CheckboxItem(
    val viewFactory: BaseItem<*, *>,
    val label: String,
    private val allowEmpty: Boolean,
    private val minCount: Int,
    private val maxCount: Int,
    val description: String?,
    boxStroke: BoxStroke?,
    resources: CornerRadiiResources?,
    controller: InsetsController?,
    counters: List<Counter>?,
    overflowColors: List<OverflowColor>?,
    private val selection: StateHolder<TabItemInput>,
    private val checkedItems: StateHolder<Tab>,
    indicatorWidth: IndicatorWidth,
    rippleColor: RippleColorResource
): BaseItem<View, BaseItem.Config>(
    controller = ControllerType.CHECKBOX_CONTROLLER,
    boxStroke = boxStroke,
    resources = resources,
    insetsController = controller,
    counters = counters,
    overflowColors = overflowColors,
    indicatorWidth = indicatorWidth,
    rippleColor = rippleColor
){

    constructor(
        lines: ItemLines,
        viewFactory: BaseItem<*, *>,
        selection: StateHolder<TabItemInput>,
        checkedItems: StateHolder<Tab>,
        indicatorWidth: IndicatorWidth,
        rippleColor: RippleColorResource
    ) : this(
        viewFactory = viewFactory,
        label = lines.label(),
        allowEmpty = lines.allowEmpty(),
        minCount = lines.minCount(),
        maxCount = lines.maxCount(),
        description = lines.description(),
        boxStroke = lines.boxStroke(),
        resources = lines.resources(),
        controller = lines.controller(),
        counters = lines.counters(),
        overflowColors = lines.overflowColors(),
        selection = selection,
        checkedItems = checkedItems,
        indicatorWidth = indicatorWidth,
        rippleColor = rippleColor
    )

    init {
        // Mirror checkbox changes into the form model
        scope().launch {
            // Each emitted tab is passed to withModel as a new ItemModel with its label, its
            // selected items and a validity computed from their count.
            checkedItems.state().collect {
                selection.update { input ->
                    input.withModel(ItemModel(
                        label = it.label,
                        selected = it.items,
                        isValid = isCountValid(it.items)
                    ))
                }
                // The selected items are reported as a form input event only when the counters
                // enable it.
                if (CounterEnabled.isEnabled(counters)){
                    reportEvent(Counter.EventType.FORM_INPUT, it.items.toList())
                }
            }
        }
        // Push the form's value back into the checkbox state
        scope().launch {
            // The tab is copied with selected taken from the input's isSelected result, so changes
            // made on the form side reach the checkbox.
            selection.state().collect {
                checkedItems.update {tabs ->
                    tabs.copy(selected = it.isSelected())
                }
            }
        }
    }

    override fun createView(context: Context, resources: BackgroundResource): View {
        // Building the view is handed entirely to viewFactory.
        return viewFactory.buildView(context, resources)
    }

    // Valid when the count lies within bounds, or when nothing is selected and allowEmpty is true
    private fun isCountValid(selected: Set<Item>): Boolean {
        val size = selected.size
        // With minCount 1 and maxCount 3, sizes 1 to 3 are valid, size 4 is invalid, and size 0 is
        // valid only when allowEmpty is true.
        val inRange = size <= maxCount && minCount <= size
        val emptyAllowed = size == 0 && allowEmpty
        return inRange || emptyAllowed
    }
}
