/*
 * Builds a checkable view's snapshot nodes from its shared nodes plus those for its current
 * checked state, with subclasses supplying all three lists.
 */
package o

import android.view.View
import android.widget.Checkable

/**
 * Maps a checkable view to its common nodes plus the nodes for its current checked state.
 */
internal abstract class CheckableViewMapper<T>(helper: MappingHelper) : BaseViewMapper<T, Snapshot.Node>(helper = helper) where T : View, T : Checkable {
    override fun map(view: T, mappingContext: MappingContext): List<Snapshot.Node> {
        val commonMutations = getCommonItems(view, mappingContext)
        val conditionalMutations = if (view.isChecked) getCheckedItems(view, mappingContext) else getUncheckedItems(view, mappingContext)
        // A null state list adds nothing, e.g. an unchecked view whose getUncheckedItems returns
        // null yields only its common nodes.
        return if (conditionalMutations != null) commonMutations + conditionalMutations else commonMutations
    }

    abstract fun getUncheckedItems(view: T, mappingContext: MappingContext): List<Snapshot.Node>?

    abstract fun getCommonItems(view: T, mappingContext: MappingContext): List<Snapshot.Node>

    abstract fun getCheckedItems(view: T, mappingContext: MappingContext): List<Snapshot.Node>?
}
