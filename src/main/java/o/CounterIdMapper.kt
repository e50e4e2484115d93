package o

/**
 * Resolves the [CounterId] of a [CounterValue] through the [AppStartTrace].
 */
internal class CounterIdMapper(private val trace: AppStartTrace) : Mapper<CounterValue<*>, CounterId> {

    override fun map(counter: CounterValue<*>): CounterId {
        // The id comes from the trace's resolution, not from the counter.
        val id = trace.resolve(counter).id()
        return id
    }
}
