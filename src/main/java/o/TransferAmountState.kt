package o

/**
 * Amount to transfer and whether the transfer is partial.
 */
internal data class TransferAmountState(
    val amountToTransfer: String,
    val partial: Boolean
)
