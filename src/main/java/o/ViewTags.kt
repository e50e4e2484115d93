package o

import android.view.View
import android.view.ViewGroup

// Tag key under which a view's disposables are stored
private val disposablesTagKey = R.id.disposables

// Tag key under which a view's enabled flag is stored
private val enabledTagKey = R.id.enabled

// Returns the disposables tagged on this view, creating and tagging them if absent
private fun View.disposables(): Disposables = getTag(disposablesTagKey) as Disposables? ?: Disposables().also {
  setTag(disposablesTagKey, it)
}

// Stores the given enabled flag in this view's tag
fun View.setEnabledTag(enabled: Boolean) = setTag(enabledTagKey, enabled)

// Disposes of all disposables in the receiver and its descendents
fun View.disposeViewTree() {
  // disposables() tags views that had no Disposables, so every visited view ends up tagged.
  for (view in traverseViewTree(this)) {
    view.disposables().disposeAll()
  }
}

// Disposes of all disposables in the receiver's children
fun ViewGroup.disposeChildren() {
  // Only direct children. Deeper descendants keep their disposables.
  for (view in children) {
    view.disposables().disposeAll()
  }
}
