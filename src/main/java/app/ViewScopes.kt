/*
 * Returns the scope cached in a view's tag, or creates one, registers it for detach events and
 * caches it.
 */
@file:JvmName("ViewScopes")

package app

import android.view.View
import kotlinx.coroutines.CoroutineScope
import com.jaldara.uk.R

fun findScope(view: View): CoroutineScope {
    var scopeOrNull = view.getTag(R.id.view_coroutine_scope) as? CoroutineScope
    if (scopeOrNull != null) {
        return scopeOrNull
    }
    val listener = ViewCoroutineScope()
    view.addOnAttachStateChangeListener(listener)
    view.setTag(R.id.view_coroutine_scope, listener)
    return listener
}
