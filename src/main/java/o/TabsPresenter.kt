/*
 * Builds a radio-input section whose view comes from a wrapped delegate section and which links
 * two state holders, form inputs and the selected radio item. At construction it starts two
 * coroutines, each collecting one holder and writing derived values into the other through
 * SelectionFlowCollector and ItemsCollector.
 */
package o

import android.content.Context
import android.view.View
import kotlinx.coroutines.launch

class TabsPresenter(
    @JvmField val delegate: BaseSection<*, *>,
    @JvmField val title: String,
    private val enabled: Boolean,
    internal val resource: o.ContactSource?,
    @JvmField val subtitle: String?,
    width: o.SectionWidth?,
    resources: o.SectionResources?,
    controller: o.SectionController?,
    eventHandlers: List<SectionItem>?,
    extras: List<o.SectionExtra>?,
    internal val items: StateHolder<TabItemState.TabItemInput>,
    internal val selections: StateHolder<TabItemState.TabItem>,
    id: o.SectionMargin,
    level: o.SectionResource
) : o.BaseSection<View, o.BaseSection.Holder>(
    o.InputType.RADIO_INPUT_CONTROLLER,
    width,
    resources,
    controller,
    eventHandlers,
    extras,
    id,
    level
) {

    /**
     * Launched in the inherited scope during construction; the primary constructor has already set
     * items, selections, enabled and resource, which the collectors read.
     */
    init {
        // Keep the form state and the selected radio state in sync with each other.
        scope.launch { selections.asFlow().collect(o.SelectionFlowCollector(this@TabsPresenter, eventHandlers)) }
        scope.launch { items.asFlow().collect(o.ItemsCollector(this@TabsPresenter)) }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * The view is rendered by the delegate, not built from this section's own title or subtitle.
     */
    protected override fun createView(context: Context, background: o.ItemBackground): View {
        return delegate.render(context, background)
    }

    /**
     * Unpacks a TabConfig: its tag becomes the title, its label the subtitle and its options the
     * event handlers.
     */
    constructor(
        config: o.TabConfig,
        delegate: o.BaseSection<*, *>,
        items: o.StateHolder<TabItemState.TabItemInput>,
        selections: o.StateHolder<TabItemState.TabItem>,
        id: o.SectionMargin,
        level: o.SectionResource
    ) : this(
        delegate,
        config.getTag(),
        config.isEnabled(),
        config.getContact(),
        config.getLabel(),
        config.getWidth(),
        config.getResources(),
        config.getController(),
        config.getOptions(),
        config.getExtras(),
        items,
        selections,
        id,
        level
    )
}
