/*
 * A view matches if any filter in the list does; an empty list matches nothing.
 */
package app

import android.view.ViewGroup

internal class CompositeViewFilter(private val filters: List<ViewFilter>) : ViewFilter {
    override fun matches(view: ViewGroup): Boolean {
        return filters.any { filter -> filter.matches(view) }
    }
}
