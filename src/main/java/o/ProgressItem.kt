/*
 * Carries a click listener, weight, overlay and x/y offsets, all settable only inside the class,
 * and accept forwards it to visitProgressItem.
 */
package o

import android.view.View

class ProgressItem: LayoutCallback {
  var clickListener: View.OnClickListener? = null
    private set
  var weight: Float = 0F
    private set
  var statusOverlay: StatusOverlay? = null
    private set
  var offsetX: Float = 0F
    private set
  var offsetY: Float = 0F
    private set
  override fun accept(safeVisitor: LayoutBinder): Int = safeVisitor.visitProgressItem(this)
}
