package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

/**
 * Passes a single [ReceiptEntity] to the repository as a one-item list.
 */
class ReceiptUploader(private val repository: AvailabilityRepository) : UseCases.UseCase<ReceiptEntity, Unit> {
    override suspend fun execute(receipt: ReceiptEntity) {
        // Each call uploads exactly one receipt through the list-based API.
        repository.uploadReceipts(listOf(receipt))
    }
}
