package o

import android.view.View

/**
 * Maps views through another mapper, first making itself that mapper's parent when it is a [BaseViewMapper].
 */
internal class DelegatingViewMapper(source: ViewMapper<in View, *>, private val api: Api) : BaseViewMapper<View, Snapshot.Node>() {

    /**
     * The source may take any supertype of View, so this unchecked cast to View cannot fail.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegate = source as ViewMapper<View, *>

    @Suppress("UNCHECKED_CAST")
    override fun map(view: View, mappingContext: MappingContext): List<Snapshot.Node> {
        // The parent is set again on every call, before delegating.
        if (delegate is BaseViewMapper<*, *>) {
            delegate.setParent(this)
        }
        // Unchecked: wrong element types fail only when the nodes are used.
        return delegate.map(view, mappingContext) as List<Snapshot.Node>
    }
}
