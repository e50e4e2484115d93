package o

import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value to its RewardProgress before passing it downstream.
class StateFlowCollector<T>(
    private val collector: FlowCollector<RewardProgress>,
    private val state: `MessagesState$State`
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a SupportMapFragment throws ClassCastException here, before
        // anything is emitted downstream.
        val it: SupportMapFragment = value as SupportMapFragment
        val progress = `MessagesState$State`.placesOf(state, it)
        val result: FlowCollector<RewardProgress> = collector
        result.emit(progress)
    }
}
