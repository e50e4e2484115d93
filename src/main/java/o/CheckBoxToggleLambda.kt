/*
 * Reads the owner row's action view checked state again on every invocation.
 */
package o

internal class CheckBoxToggleLambda(private val owner: ChoiceRow) : () -> Boolean {
    override fun invoke(): Boolean = readChecked()

    fun readChecked(): Boolean = owner.actionView.isChecked
}
