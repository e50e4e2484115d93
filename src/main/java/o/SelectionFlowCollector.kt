/*
 * For each emitted radio item, passes the presenter's items holder a transform that attaches a
 * selection built from the item and presenter, then may record the item's icon.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class SelectionFlowCollector(
    private val presenter: TabsPresenter,
    private val eventHandlers: List<SectionItem>?
) : FlowCollector<TabItemState.TabItem> {
    override suspend fun emit(radio: TabItemState.TabItem) {
        // The third Selection argument is true when the radio has an icon or the presenter is
        // disabled; for example, no icon and enabled gives false.
        presenter.items.observe { input: TabItemState.TabItemInput ->
            input.withSelection(
                FieldValue.Selection(
                    radio.getLabel(),
                    radio.getIcon(),
                    radio.getIcon() != null || !presenter.isEnabled(),
                    presenter.resource,
                    radio.getHint()
                )
            )
        }
        // The event handler list may be null; isCounterEnabled decides from it whether a
        // FORM_INPUT record is made.
        if (isCounterEnabled(eventHandlers)) {
            presenter.record(SectionItem.Kind.FORM_INPUT, radio.getIcon())
        }
    }
}
