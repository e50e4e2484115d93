package o

/** One suspending step of the shared logic: takes [P], gives [R]. */
interface SuspendUseCase<in P, out R> {
    suspend fun execute(param: P): R

    /** Lets go of what the step holds; most hold nothing. */
    fun release() {}
}
