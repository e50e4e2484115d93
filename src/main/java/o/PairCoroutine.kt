package o

import kotlin.Pair

/**
 * Pairs a fragment with a flag.
 */
internal class PairCoroutine {

    suspend operator fun invoke(
        getUpdatedEntries: SupportMapFragment,
        it: Boolean
    ): Pair<SupportMapFragment, Boolean> {
        // The fragment is the pair's first value and the flag its second.
        return getUpdatedEntries to it
    }
}
