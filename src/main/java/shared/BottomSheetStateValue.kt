package shared

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet's state as the review-order screen's checks read it: the BottomSheetBehavior state
 * number it was last given, and whether the sheet is shown at all.
 */
class BottomSheetStateValue(private val state: Int, val visible: Boolean) {
    val isCollapsed: Boolean get() = state == BottomSheetBehavior.STATE_COLLAPSED
    val isDragging: Boolean get() = state == BottomSheetBehavior.STATE_DRAGGING
    val isExpanded: Boolean get() = state == BottomSheetBehavior.STATE_EXPANDED
    val isHalfExpanded: Boolean get() = state == BottomSheetBehavior.STATE_HALF_EXPANDED
}
