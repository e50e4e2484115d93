/*
 * For each emitted form input, passes the presenter's selections holder a transform copying that
 * input's badge onto the radio item.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsCollector(private val presenter: TabsPresenter) :
    FlowCollector<TabItemState.TabItemInput> {
    override suspend fun emit(form: TabItemState.TabItemInput) {
        (presenter).selections.observe { input: TabItemState.TabItem ->
            input.copy(badge = form.getBadge())
        }
    }
}
