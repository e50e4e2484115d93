package o

/**
 * Factory for creating a ByteArray from the Android context.
 *
 * If building the bytes fails, the builder's fallback is used instead.
 */
object CredentialBytesFactory : (ResolutionScope, ResolutionParams) -> ByteArray {

    override fun invoke(scope: ResolutionScope, params: ResolutionParams): ByteArray {
        return create(scope, params)
    }

    fun create(scope: ResolutionScope, params: ResolutionParams): ByteArray {
        val bundle = WalletRequestBuilder()
        // runCatching catches any Throwable from buildRequest, not only expected failures, and
        // falls back.
        return runCatching {
            bundle.buildRequest(scope.getResourceBundle())
        }.getOrElse {
            // An exception from the fallback is not caught and reaches the resolver.
            bundle.encodeFallback(scope.getResourceBundle())
        }
    }
}
