/*
 * Pairs a Services value with an enabled flag that defaults to false.
 */
package app

data class ServicesState(
    val services: Services,
    val enabled: Boolean = false
)
