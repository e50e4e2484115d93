/*
 * A SelectableItemView used as one score button, whose checked state is set by its parent rather
 * than by its own clicks.
 */
package common

import android.content.Context

class ScoreItem(
    context: Context,
    selectedColor: List<ColorSpec>,
    unselectedColor: List<ColorSpec>,
    text: String,
    selectedTextColor: ItemStyle,
    unselectedTextColor: ItemStyle
)
    : SelectableItemView(
    context,
    selectedColor,
    unselectedColor,
    text,
    selectedTextColor,
    unselectedTextColor
) {
    override fun toggle() { /* Do not toggle automatically by click */ }
}
