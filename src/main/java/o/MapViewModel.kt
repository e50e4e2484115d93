package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

open class MapViewModel : ScopedViewModel(), SessionBuilderProvider {
    // Shared counters advanced on every call; some parities lead to a deliberate exception.
    private companion object {
        private var sessionCounter = 0
        private var callDepth = 1
    }

    override fun getSessionBuilder(): SessionBuilder {
        val i = sessionCounter + 51
        // Both counters stay in 0..127 because every update takes the sum modulo 128.
        callDepth = i % 128
        val builder = super.getSessionBuilder()
        if (i % 2 == 0) {
            (null as Any?)!!.hashCode()
        }
        val i1 = callDepth + 63
        sessionCounter = i1 % 128
        if (i1 % 2 != 0) {
            val r1: Array<Any?>? = null
            r1!!.size
        }
        return builder
    }

    fun getViewModelScope(): CoroutineScope {
        val i = callDepth + 57
        sessionCounter = i % 128
        val i1 = i % 2
        val scope = viewModelScopeOf(this)
        val i2 = callDepth + 103
        sessionCounter = i2 % 128
        val i3 = i2 % 2
        return scope
    }

    override fun onCleared() {
        val i = callDepth + 115
        sessionCounter = i % 128
        val i1 = i % 2
        super.onCleared()
        // Runs after the base cleanup, so an override sees whatever state super.onCleared()
        // leaves.
        resetState()
        val i2 = callDepth + 59
        sessionCounter = i2 % 128
        val i3 = i2 % 2
    }

    protected fun <T> wrapFlow(
        flow: Flow<T>
    ): FlowHolder<T> {
        // The holder wraps the converted flow, not the flow passed in.
        val holder = FlowHolder(convertFlow(flow))
        val i = callDepth + 3
        sessionCounter = i % 128
        if (i % 2 != 0) {
            val divisor = 0
            val i1 = 91 / divisor
        }
        return holder
    }

    /**
     * Called from onCleared; the default only advances the shared counter.
     */
    protected open fun resetState() {
        val i = callDepth + 125
        sessionCounter = i % 128
        val i1 = i % 2
    }
}
