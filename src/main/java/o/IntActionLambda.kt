package o

/**
 * A separate object from IntSinkLambda, so the two never compare equal.
 */
internal object IntActionLambda : (Int) -> Unit {
    override operator fun invoke(index: Int) = applyIndex(index)

    fun applyIndex(
        index: Int
    ) {
        // Accepts the index and does nothing with it.
    }
}
