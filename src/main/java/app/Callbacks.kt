/*
 * Holds an optional close handler taking a T, null when absent.
 */
package app

internal data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
