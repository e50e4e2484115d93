/*
 * A use case that forwards an action and a card number to the repository's submit in one suspend
 * call and returns nothing. Param is a value holder whose equality and hash depend on both
 * strings.
 */
package o

public class ParamSender(private val repo: UserDeviceRepository) : UseCaseWithParams<ParamSender.Param, Unit> {
    override suspend fun execute(param: Param) {
        repo.submit(param.action, param.cardNumber)
    }

    public class Param(private val actionValue: String, private val cardValue: String) {
        val action: String
            get() = actionValue

        val cardNumber: String
            get() = cardValue

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Param) {
                return false
            }
            if (actionValue != other.actionValue) {
                return false
            }
            return cardValue == other.cardValue
        }

        /**
         * Mixes both hashes so that Params equal under equals hash alike; any Int overflow wraps
         * around.
         */
        override fun hashCode(): Int = actionValue.hashCode() * 31 + cardValue.hashCode()

        override fun toString(): String = "Param(action=$actionValue, cardNumber=$cardValue)"

    }
}
