package o

/**
 * Koin definition that provides a [Capability] instance.
 *
 * It delegates to [ClientBuilder.createCapability] to construct the instance.
 */
object CapabilityProvider : (parseOs, parseEventExecutionException) -> Capability {
    /**
     * Creates and returns a new [Capability] instance.
     *
     * @param scope The Koin scope for accessing dependencies.
     * @param params Parameters for injection, forwarded from the injection site.
     * @return A new [Capability] instance.
     */
    override fun invoke(scope: parseOs, params: parseEventExecutionException): Capability {
        // Parameters are ignored, and each resolution creates a fresh ClientBuilder.
        val cap = ClientBuilder().createCapability()
        return cap
    }
}
