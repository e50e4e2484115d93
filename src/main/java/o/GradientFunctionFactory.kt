package o

/**
 * Params is ignored; nothing is resolved until the returned function runs.
 */
internal object GradientFunctionFactory : Function2<ServiceScope, Params, Function0<SvcClient>> {
    // Hands out a provider bound to the given scope instead of a ready instance
    override fun invoke(p1: ServiceScope, p2: Params): Function0<SvcClient> = {
        p1.resolve(SvcClient::class, null, null)
    }
}
