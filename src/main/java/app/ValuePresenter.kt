/*
 * Gives subclasses one listener per instance, obtained through getListener, that feeds changed
 * values into their applyValue.
 */
package app

abstract class ValuePresenter<V: BaseView<*>> : BasePresenter<V>() {

    // Forwards every reported value to applyValue.
    private val listener: ValueListener = ValueListener { applyValue(it) }

    protected fun getListener(): ValueListener
    {
        return listener
    }

    protected abstract fun applyValue(e: Int)

    fun interface ValueListener {
        fun onChanged(e: Int)
    }
}
