package o

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Lazy: the view itself comes first, then, for view groups, the allViews output of each child.
 */
fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(this@allViews.children.flatMap { it.allViews() })
    }
}
