package app

sealed class LoadState {
  object Idle : LoadState()
  object Success : LoadState()
  /**
   * The throwable is private, so code outside this class cannot read it.
   */
  class Failure(private val throwable: Throwable) : LoadState()
}
