package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted id triggers the manager once, with no filtering of repeated ids.
 */
internal class ContactIdChangeCollector(
    private val source: RemoteDataManager
) : FlowCollector<String> {

    // The id itself is not passed on; each new value only triggers the manager.
    override suspend fun emit(value: String) {

        source.onContactIdChanged()
    }
}
