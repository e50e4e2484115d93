package o

internal class LabelFlagLambda(
    private val label: String
) : () -> Boolean {
    override operator fun invoke(): Boolean = resolveFlag()

    /**
     * Asks FlagLookup, at each call, whether the captured label is enabled.
     */
    fun resolveFlag(): Boolean =
        FlagLookup.isEnabled(label)
}
