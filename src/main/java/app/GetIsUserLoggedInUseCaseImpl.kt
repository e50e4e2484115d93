/*
 * Answers whether a user is logged in by reading the USER entity from entityStore and passing the
 * result to StringChecks.isValid; execute only delegates to checkUserLoggedIn.
 */
package app

import o.SuspendUseCase

class GetIsUserLoggedInUseCaseImpl(
    private val entityStore: EntityStore
) : SuspendUseCase<Unit, Boolean> {

    override suspend fun execute(input: Unit): Boolean {
        return checkUserLoggedIn(input)
    }

    suspend fun checkUserLoggedIn(input: Unit): Boolean {
        return runCatching {
            // The Unit input is unused; the request carries only the USER type and a fixed caller
            // label.
            EntityType.USER.let { entityType ->
                entityStore.read(
                    EntityStore.Request(
                        entityType, "GetIsUserLoggedInUseCaseImpl") ) }
        }.run {
            // A failed read counts as not logged in.
            if (isSuccess) {
                StringChecks.isValid(getOrThrow())
            } else {
                false
            }
        }
    }
}
