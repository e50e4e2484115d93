/*
 * Runs the use case by calling value() on the stores source and ignores any result.
 */
package o

class RefreshAction(private val repo: StoresSource): UseCase<Unit, Unit> {
    override fun execute(parameters: Unit) {
        repo.value()
    }
}
