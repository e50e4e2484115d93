/*
 * Forwards only the contact id of non-null updates that carry one, skipping updates without an id.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class ContactIdCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<ContactIdUpdate?> {

    override suspend fun emit(
        value: ContactIdUpdate?
    ) {

        value?.contactId?.let { id ->

            collector.emit(id)
        }
    }
}
