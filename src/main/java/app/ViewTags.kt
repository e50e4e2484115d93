/*
 * Stores a ViewTag on a view under the tag_view_id key.
 */
package app

import android.view.View

fun View.setViewTag(viewTag: ViewTag?) {
    setTag(R.id.tag_view_id, viewTag)
}
