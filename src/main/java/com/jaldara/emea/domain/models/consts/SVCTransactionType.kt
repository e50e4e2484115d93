package com.jaldara.emea.domain.models.consts

/**
 * String names of stored-value transaction types used in history entries.
 */
object SVCTransactionType {
    /**
     * Voided entries are values separate from the plain REDEMPTION and RELOAD types.
     */
    const val VOID_REDEMPTION = "VoidRedemption"
    const val REDEMPTION = "Redemption"
    const val PURCHASE = "Purchase"
    const val VOID_RELOAD = "VoidReload"
    const val RELOAD = "Reload"
    const val ACTIVATION = "Activation"
    const val BALANCE_TRANSFER_FROM = "BalanceTransferFrom"
    const val BALANCE_TRANSFER_TO = "BalanceTransferTo"
    const val CASHOUT = "CashOut"
}
