/*
 * Builds a BirthdayStateHolder for the dependency scope. invoke forwards to resolveHolder, which
 * fetches the Function0 bound under FactoryQualifiers.holderFactoryQualifier, runs it and casts
 * its result. The bound function is called again on each request, so every call yields whatever
 * that function returns at that moment.
 */
package o

object ServiceResolver : Function2<ServiceScope, InjectionParameters, BirthdayStateHolder> {

    private var offset = 0
    private var index = 1

    init {
        offset = (index + 7) % 128
    }

    override fun invoke(scope: ServiceScope, params: InjectionParameters): BirthdayStateHolder {
        offset = (index + 31) % 128
        val result = if (offset % 2 == 0) false else true

        val binding = resolveHolder(scope, params)

        if (result) {
            val d = (null as Any).hashCode()
        }

        index = (offset + 111) % 128
        if (index % 2 == 0) {
            val i = 81 / 0
        }

        return binding
    }

    fun resolveHolder(os: ServiceScope, e: InjectionParameters): BirthdayStateHolder {
        offset = (index + 11) % 128
        // A bound value that is not a Function0, or a result that is not a BirthdayStateHolder,
        // makes the casts below throw.
        val qualifier = FactoryQualifiers.holderFactoryQualifier()
        // The scope supplies a factory function that builds the holder
        val holder = (os.bindingDelegate(Function0::class, qualifier, null) as Function0<*>)
            .invoke() as BirthdayStateHolder
        index = (offset + 35) % 128
        if (index % 2 == 0) {
            val d = (null as Array<*>).size
        }
        return holder
    }
}
