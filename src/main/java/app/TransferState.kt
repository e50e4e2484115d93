/*
 * Models a transfer as its initial card selection, a pending step, or a finished outcome.
 */
package app

sealed class TransferState {
    class Outcome(val flag: Boolean, val amount: Double, val label: String) : TransferState()
    data class Initial(
        val fromCard: Card,
        val toCards: CardList,
        val transferAmount: Amount
    ) : TransferState()
    object Pending : TransferState()
}
