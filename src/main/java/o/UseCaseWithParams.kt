package o

/** One use case: runs with its parameters and gives its result. */
interface UseCaseWithParams<P, R> {
    suspend fun execute(param: P): R
}
