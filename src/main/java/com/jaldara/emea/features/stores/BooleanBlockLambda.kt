package com.jaldara.emea.features.stores

/**
 * Suspending wrapper that hands each received boolean on to [block].
 */
internal class BooleanBlockLambda(private val block: (Boolean) -> Unit) : suspend (Boolean) -> Unit {

  /**
   * Never suspends; block runs directly on the calling coroutine.
   */
  override suspend fun invoke(verified: Boolean) = invokeWith(verified)

  public suspend fun invokeWith(verified: Boolean) = block(verified)
}
