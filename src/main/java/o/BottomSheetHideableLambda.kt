/*
 * Wraps a bottom sheet behavior and a hideable flag as a two-argument function; invoking it with
 * any owner and view applies the flag to the sheet.
 */
package o

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda

internal class BottomSheetHideableLambda(private val sheet: BottomSheetBehavior<*>, private val isHideable: Boolean): Lambda<Unit>(2), Function2<Any?, View, Unit> {
    override fun invoke(owner: Any?, view: View) {
        applyHideable(owner, view)
    }
    fun applyHideable(owner: Any?, view: View) {  sheet.setHideable(isHideable)  }
}
