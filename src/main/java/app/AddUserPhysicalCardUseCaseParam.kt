/*
 * Bundles the card number and pass code into one immutable value.
 */
package app

data class AddUserPhysicalCardUseCaseParam(
    val cardNumber: String,
    val passCode: String
)
