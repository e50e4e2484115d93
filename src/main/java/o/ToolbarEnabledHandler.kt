/*
 * Reads the store's expanded value without suspending; convert returns expandedValue through
 * checkExpanded, passing any null straight back.
 */
package o

class ToolbarEnabledHandler(private val enabled: ExpandedStateStore) : Converter<Unit, Boolean?> {
    override fun convert(params: Unit): Boolean? {
        return checkExpanded(params)
    }

    fun checkExpanded(unit: Unit): Boolean? {
        return enabled.expandedValue()
    }
}
