/*
 * Declares one read-only flag that reports whether something is enabled.
 */
package o

interface EnabledState {
    val isEnabled: Boolean
}
