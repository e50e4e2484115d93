/*
 * Keeps a local checked flag that commitChecked rewrites once per reset cycle. Fingerprint,
 * state-check and model calls pass straight through to the delegate.
 */
package ui

/**
 * Keeps its own checked state, which is only committed from [canCommit] and [enabled] on [commitChecked],
 * and forwards the remaining calls to [delegate].
 */
public class DeferredCheckableState(private val delegate: CheckableStateSource):
    CheckableState {

    /**
     * Starts true, so isChecked reports true before any commit or uncheck.
     */
    private var checked: Boolean = true
    private var enabled: Boolean = true
    private var selected: Boolean = false

    override fun setCheckedInternal(checked: Boolean) {
        this.checked = checked
    }

    fun isChecked(): Boolean = checked

    override fun uncheck() = setCheckedInternal(false)

    override fun commitChecked() {
        // After reset, if the delegate's checkState("") returns false, checked becomes true. A
        // second commit without reset writes false because enabled is now false.
        setCheckedInternal(canCommit() && enabled)
        enabled = false
    }

    override fun reset() {
        enabled = true
    }

    override fun isSelectedState(): Boolean {
        // Setting selected to true makes this false even while checked.
        return isChecked() && !selected
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun canCommit(): Boolean = !checkState("")

    override fun checkState(newValue: String): Boolean = delegate.checkState(newValue)

    override fun isFingerprintLocked(): Boolean = delegate.isFingerprintLocked()

    override fun applyToModel(force: Boolean): Unit = delegate.applyChecked(force)

}
