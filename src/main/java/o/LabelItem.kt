/*
 * Immutable value holding a label's text, its selection state and its count.
 */
package o

data class LabelItem(
    val label: String,
    val selected: Boolean,
    val count: Int
)
