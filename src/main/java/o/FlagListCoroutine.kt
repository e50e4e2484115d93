/*
 * Gathers four booleans into a list in argument order, so index 0 holds cardsList and index 3
 * holds creditCard.
 */
package o

/**
 * Collects four flags into a list.
 */
internal class FlagListCoroutine {

    suspend operator fun invoke(
        cardsList: Boolean,
        paymentMethods: Boolean,
        payCards: Boolean,
        creditCard: Boolean
    ): List<Boolean> {
        return listOf(cardsList, paymentMethods, payCards, creditCard)
    }
}
