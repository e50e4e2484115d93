/*
 * Compares the rectangles of layout elements. Every Element is first turned into a Bounds whose
 * edges are pulled inward by its optional insets, and the public checks then work only on those
 * edges. findDelta measures how far other elements sit inside an anchor, containsOverlap looks for
 * an accepted element that encloses the anchor, and isValidBounds rejects empty sizes and content
 * elements with nothing to show.
 */
package app

import app.Layout.Element
import app.Layout.Insets
import kotlin.math.max

class BoundsCalculator {

  /**
   * For each side, the largest distance by which an edge of [others] lies inside the
   * matching edge of [anchor]. Returns null when no edge lies inside.
   */
  fun findDelta(
    anchor: Element,
    others: List<Element>
  ): Insets? {
    val anchorBounds = anchor.toBounds()
    val otherBounds = others.map { it.toBounds() }
    // Each side starts at zero and only grows, so an edge lying outside the anchor gives a
    // negative distance that never counts; e.g. anchor top 10 with others at tops 15 and 8 gives
    // top 5.
    var top = 0L
    var bottom = 0L
    var left = 0L
    var right = 0L
    otherBounds.forEach {
      top = max(it.top - anchorBounds.top, top)
      // Bottom and right subtract the other way round so that lying inside is positive on every
      // side; e.g. anchor bottom 100 and other bottom 90 give 10.
      bottom = max(anchorBounds.bottom - it.bottom, bottom)
      left = max(it.left - anchorBounds.left, left)
      right = max(anchorBounds.right - it.right, right)
    }
    // An empty list also leaves all four sides at zero and so gives null.
    if (top <= 0L && bottom <= 0L && left <= 0L && right <= 0L) return null
    // The positional order here is top, bottom, left, right, which differs from the left, right,
    // top, bottom order used for Bounds.
    return Insets(top, bottom, left, right)
  }

  /** True when one of [other] fully encloses [anchor] and is accepted by [ElementFilter]. */
  fun containsOverlap(
    anchor: Element,
    other: List<Element>
  ): Boolean {
    val anchorBounds = anchor.toBounds()
    other.forEach {
      val otherBounds = it.toBounds()
      // contains is inclusive, so an element with exactly the anchor's bounds counts. The filter
      // is consulted only for enclosing elements, and the loop stops at the first hit.
      if (contains(otherBounds, anchorBounds) && ElementFilter.accepts(it)) {
        return true
      }
    }

    return false
  }

  /** Bounds must have a positive size; content elements also need some content. */
  fun isValidBounds(target: Element): Boolean {
    val bounds = target.toBounds()
    // Uses the raw width and height, so insets that shrink the edges never make an element invalid
    // here.
    if (bounds.width <= 0L || bounds.height <= 0L) return false
    if (target is Element.Content) {
      if (target.primaryContent == null && target.secondaryContent == null) return false
    }
    return true
  }

  private fun contains(
    anchor: Bounds,
    child: Bounds
  ): Boolean {
    return anchor.left <= child.left
      && anchor.right >= child.right
      && anchor.top <= child.top
      && anchor.bottom >= child.bottom
  }

  private fun Element.toBounds(): Bounds {
    // This when is an expression, so it must cover every Element subtype to compile; a new subtype
    // needs a branch here.
    return when (this) {
      is Element.Content -> fromContent(this)
      is Element.Box -> fromBox(this)
      is Element.Frame -> fromFrame(this)
      is Element.Panel -> fromPanel(this)
    }
  }

  private fun fromContent(target: Element.Content): Bounds {
    // Missing insets count as zero, and width and height keep the unadjusted size; e.g. x 10,
    // width 100 and left and right insets 5 give left 15, right 105 and width 100.
    val left = target.x + (target.insets?.left ?: 0L)
    val right = target.x + target.width - (target.insets?.right ?: 0L)
    val top = target.y + (target.insets?.top ?: 0L)
    val bottom =
      target.y + target.height - (target.insets?.bottom ?: 0L)
    val width = target.width
    val height = target.height
    return Bounds(left, right, top, bottom, width, height)
  }

  private fun fromBox(target: Element.Box): Bounds {
    val left = target.x + (target.insets?.left ?: 0L)
    val right = target.x + target.width - (target.insets?.right ?: 0L)
    val top = target.y + (target.insets?.top ?: 0L)
    val bottom =
      target.y + target.height - (target.insets?.bottom ?: 0L)
    val width = target.width
    val height = target.height
    return Bounds(left, right, top, bottom, width, height)
  }

  private fun fromFrame(target: Element.Frame): Bounds {
    val left = target.x + (target.insets?.left ?: 0L)
    val right = target.x + target.width - (target.insets?.right ?: 0L)
    val top = target.y + (target.insets?.top ?: 0L)
    val bottom =
      target.y + target.height - (target.insets?.bottom ?: 0L)
    val width = target.width
    val height = target.height
    return Bounds(left, right, top, bottom, width, height)
  }

  private fun fromPanel(target: Element.Panel): Bounds {
    val left = target.x + (target.insets?.left ?: 0L)
    val right = target.x + target.width - (target.insets?.right ?: 0L)
    val top = target.y + (target.insets?.top ?: 0L)
    val bottom =
      target.y + target.height - (target.insets?.bottom ?: 0L)
    val width = target.width
    val height = target.height
    return Bounds(left, right, top, bottom, width, height)
  }

  class Bounds(
    val left: Long,
    val right: Long,
    val top: Long,
    val bottom: Long,
    val width: Long,
    val height: Long
  ) {

    /**
     * Value equality over all six fields, kept consistent with hashCode so Bounds work as set or
     * map keys.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bounds) return false

      if (left != other.left) return false
      if (right != other.right) return false
      if (top != other.top) return false
      if (bottom != other.bottom) return false
      if (width != other.width) return false
      return height == other.height
    }

    override fun hashCode(): Int {
      var result = left.hashCode()
      result = 31 * result + right.hashCode()
      result = 31 * result + top.hashCode()
      result = 31 * result + bottom.hashCode()
      result = 31 * result + width.hashCode()
      result = 31 * result + height.hashCode()
      return result
    }

    override fun toString(): String {
      return "Bounds(left=$left, right=$right, top=$top, bottom=$bottom, width=$width, height=$height)"
    }
  }
}
