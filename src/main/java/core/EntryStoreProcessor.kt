/*
 * Feeds key and supplier pairs into a LazyEntryStore, passing the supplier itself rather than its
 * result.
 */
package core

import kotlin.jvm.functions.Function0

class EntryStoreProcessor(private val store: LazyEntryStore) : Processor<Pair<String, Function0<String>>, Unit> {

    override fun process(entry: Pair<String, Function0<String>>) {
        store.put(
            entry.first,
            entry.second
        )
    }
}
