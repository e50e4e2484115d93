package o

/**
 * Runs the card loading use case.
 */
internal class ColorStatusCoroutine(
    private val metadatas: PaymentViewModel
) {

    suspend operator fun invoke() {
        // loadCard takes a parameter; Unit is passed because no input is given.
        metadatas.loadCardUseCase().loadCard(Unit)
    }
}
