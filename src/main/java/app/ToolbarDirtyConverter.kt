/*
 * Passes each accepted event, read as a Boolean, to the toolbar's dirty flag and returns Unit.
 */
package app

class ToolbarDirtyConverter(private val toolbar: MapToolbarController) : Converter {
    override fun accept(event: Any?): Any? {
        bindingDelegate(event as Boolean)
        return Unit
    }
    fun bindingDelegate(isDirty: Boolean) {
        toolbar.setDirty(isDirty)
    }
}
