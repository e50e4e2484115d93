/*
 * Holds navigation display flags and an optional label, each defaulting to false or null.
 */
package o

data class NavigationState(
        val visible      : Boolean = false,
        val animated     : Boolean = false,
        val label        : String? = null,
        val enabled      : Boolean = false
)
