/*
 * Exposes a fixed focus flag, set at construction, as a function.
 */
package o

internal class FocusSupplier(private val hasFocus: Boolean) : () -> Boolean {

    override fun invoke(): Boolean {
        return isFocused()
    }

    fun isFocused() = hasFocus
}
