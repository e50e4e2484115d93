/*
 * Card payment input, with the expiry kept as a nested serializable month and year pair.
 */
package o

import java.io.Serializable

public data class CardDetails(
    val cardNumber: String,
    val cardExpiryDate: ExpiryDate,
    val cvc: String,
    val identity: String
) : PaymentInput {
    /**
     * Only the last four digits are printed, so 4111111111111111 shows as ****1111, and the cvc is
     * always masked.
     */
    override fun toString(): String =
        "getUser(cardNumber=****${cardNumber.takeLast(4)}, cardExpiryDate=$cardExpiryDate, cvc=***, identity=$identity)"

    data class ExpiryDate(val month: Int, val year: Int) : Serializable {
        override fun toString(): String = "b006300630063c0063c(month=$month, year=$year)"
    }
}
