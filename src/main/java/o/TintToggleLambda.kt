/*
 * Tints the holder's bound icon using the checked flag passed in on each invocation.
 */
package o

internal class TintToggleLambda(private val stub: VariantAdapter.OptionHolder) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = applyTint(p1)

    fun applyTint(checked: Boolean) {
        // Picks the checked or unchecked toggle colour, which is then passed to ImageTinter.
        val colorIndex = if (checked) {
            TintColors.Toggle.checked
        } else {
            TintColors.Toggle.unchecked
        }
        ImageTinter.tint(
            VariantAdapter.OptionHolder.bindingOf(stub).icon,
            colorIndex
        )
    }
}
