/*
 * Holds no state; accept dispatches to LayoutBinder.layoutChild and returns its result.
 */
package o

class FirstStatusVisitor: LayoutCallback {
  override fun accept(visitor: LayoutBinder): Int = visitor.layoutChild(this)
}
