package o

/** One step of the shared logic: takes [P], gives [R]. */
interface UseCase<in P, out R> {
    fun execute(parameters: P): R
}
