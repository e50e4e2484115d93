/*
 * Passes each card-number result straight into the sign-up view state, and clear goes through the
 * same setter.
 */
package o

class CardIdentifier(private val state: SignUpViewState) : CardNumber {
    override suspend fun clear() {
        state.setValidCardNumberResult("")
    }

    override suspend fun update(result: String) {
        state.setValidCardNumberResult(result)
    }
}
