/*
 * Runs actions registered for one item when its bottom sheet reaches a given state, looks them up
 * in the holder's shared action lists, and drops removable ones after they run.
 */
package o

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class BottomSheetItemRemovalCallback internal constructor(private val gravity: BottomSheetStateActions, private val item: Any?) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, i: Int) {
        val list = gravity.listsByKey[item]
        if (list != null) {
            val iterable = list as Iterable<*>
            // Only entries whose id equals the new state run, and only while the holder's binding
            // delegate is this item.
            for (entry in iterable.filter { ai ->
                i == (ai as BottomSheetStateActions.Entry).id &&
                        (gravity.bindingDelegate == item)
            }) {
                (entry as BottomSheetStateActions.Entry).action.invoke(this.item, view)
                if (entry.isRemovable) {
                    // removable entries are dropped once they have run
                    (gravity.listsByKey[item] as MutableList<BottomSheetStateActions.Entry>?)?.remove(entry)
                }
            }
        }
    }

    override fun onSlide(view: View, f: Float) {    }
}
