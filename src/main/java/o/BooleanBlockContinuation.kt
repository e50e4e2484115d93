package o

/**
 * Wraps a boolean callback as a suspending action.
 */
internal fun booleanBlockContinuation(block: (Boolean) -> Unit): suspend (Boolean) -> Unit = { value ->
    block(value)
}
