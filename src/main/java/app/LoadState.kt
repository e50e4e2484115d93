package app

sealed class LoadState {
  object Idle : LoadState()
  object Success : LoadState()
  /**
   * The throwable is read through error().
   */
  class Failure(private val throwable: Throwable) : LoadState() {
    fun error(): Throwable = throwable
  }
}
