package o

/**
 * Creates a [StatsLoader] around the resolved [getCardNumber].
 */
internal object CardNumberProvider : (parseOs, parseEventExecutionException) -> StatsLoader {
    /**
     * The cast throws if getCardNumber resolves to null or to another type.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): StatsLoader {
        val number = os.get(getCardNumber::class, null, null) as getCardNumber
        return StatsLoader(number)
    }
}
