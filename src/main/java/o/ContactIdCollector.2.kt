/*
 * Passes each non-null contact update on to the wrapped collector and drops nulls.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class ContactIdCollector(
    private val collector: FlowCollector<ContactIdUpdate>,
) : FlowCollector<ContactIdUpdate?> {

    override suspend fun emit(value: ContactIdUpdate?) {
        if (value != null) {
            collector.emit(value)
        }
    }
} // Close ContactIdCollector class
