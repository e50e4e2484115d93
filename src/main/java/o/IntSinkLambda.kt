package o

/**
 * One shared instance, so callers can pass it without allocating a handler.
 */
internal object IntSinkLambda : (Int) -> Unit {
    override operator fun invoke(value: Int) = consume(value)

    fun consume(
        value: Int
    ) {
        // Accepts the value and does nothing with it.
    }
}
