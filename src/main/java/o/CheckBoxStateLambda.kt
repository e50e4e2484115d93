/*
 * Each call reports whether the owner row's action view is checked.
 */
package o

internal class CheckBoxStateLambda(private val owner: ChoiceRow) : () -> Boolean {
    override fun invoke(): Boolean = isChecked()

    fun isChecked(): Boolean = owner.actionView.isChecked
}
