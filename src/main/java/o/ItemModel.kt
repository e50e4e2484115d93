/*
 * Holds no state; accept dispatches to visitItemModel and returns the binder's Int.
 */
package o

class ItemModel() : LayoutCallback {
  override fun accept(visitor: LayoutBinder): Int = visitor.visitItemModel(this)
}
