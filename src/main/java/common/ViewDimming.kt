package common

import android.view.View
import o.disableDimmed
import o.enableDimmed

/** Dims (and disables) the view while [condition] holds; otherwise it shows enabled. */
inline fun View.setDimmedIf(condition: () -> Boolean) {
    if (condition()) disableDimmed() else enableDimmed()
}
