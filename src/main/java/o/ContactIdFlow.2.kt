/*
 * Exposes a nullable update flow as a non-null one by collecting it through ContactIdCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactIdFlow(
    private val source: Flow<ContactIdUpdate?>,
) : Flow<ContactIdUpdate> {

    override suspend fun collect(collector: FlowCollector<ContactIdUpdate>) {
        source.collect(ContactIdCollector(collector))
    }
} // Close ContactIdFlow class
