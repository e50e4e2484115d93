/*
 * Groups the collapsing toolbar's resource ids in nested objects. Each entry only forwards an R
 * value, so callers still resolve it through the matching Resources call.
 */
package common

/** The collapsing toolbar's resources, by what they are for. */
object ResourceIds {
    object DrawableIds {
        val backIcon = R.drawable.ic_back
        val closeIcon = R.drawable.ic_close
    }

    object Drawable2 {
        val defaultHeight = R.dimen.toolbar_default_height
        val contentHeight = R.dimen.toolbar_content_height
        val collapsedHeight = R.dimen.toolbar_collapsed_height
    }

    object Id {
        val toolbarColor = R.color.toolbar_color
    }

    object ResourceIdsTable {
        val toolbar = R.id.toolbar
    }
}
