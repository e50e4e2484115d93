/*
 * Turns a flow of nullable contact updates into their ids; each collection re-collects the origin
 * through a ContactIdCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactIdFlow(
    private val origin: Flow<ContactIdUpdate?>
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {

        origin.collect(

            ContactIdCollector(collector)
        )
    }
}
