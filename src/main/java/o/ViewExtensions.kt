/*
 * Extension functions on View and NestedScrollView that toggle visibility, enabled state,
 * foreground and background, read on-screen position, and handle window insets. Each
 * condition-taking variant evaluates its lambda once and calls one of two plain setters. The
 * position helpers build on each other: getScreenRight adds a width capped at the screen width to
 * the x coordinate, with negative x clamped to zero. setInsetsListener saves the padding first and
 * then requests insets once the view is attached.
 */
package o

import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

/**
 * View visibility utilities
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

inline fun View.showIf(condition: () -> Boolean) {
    if (condition()) show() else hide()
}

inline fun View.setVisibleIf(condition: () -> Boolean) {
    if (condition()) show() else makeInvisible()
}

/**
 * The listener removes itself before running action, so action runs only on the first global
 * layout.
 */
inline fun View.doOnGlobalLayout(crossinline action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/**
 * WindowInsets listener utilities
 */
fun View.setInsetsListener(listener: (View, WindowInsets, PaddingSnapshot) -> Unit) {
    // The padding is read once, before any insets arrive, so every dispatch gets the setup-time
    // padding rather than padding changed by an earlier pass.
    val initialPadding = capturePadding()

    setOnApplyWindowInsetsListener { v, insets ->
        listener(v, insets, initialPadding)
        // The insets are returned unchanged, so this listener does not consume them.
        insets
    }

    requestInsetsWhenAttached()
}

/**
 * If the view is attached, an insets pass is requested now; otherwise the request waits for the
 * attach callback.
 */
fun View.requestInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = v.requestApplyInsets()
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

private fun View.capturePadding() = PaddingSnapshot(
    paddingLeft,
    paddingTop,
    paddingRight,
    paddingBottom,
    paddingStart,
    paddingEnd
)

/**
 * Color utilities
 */
fun View.setBackgroundColorRes(colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Location and position utilities
 */
fun View.getScreenWidth(): Int {
    return context?.resources?.displayMetrics?.widthPixels ?: 0
}

fun View.getLocationOnScreen(): IntArray {
    val xy = intArrayOf(0, 0)
    getLocationOnScreen(xy)
    return xy
}

fun View.getClampedWidth(): Int {
    return minOf(width, getScreenWidth())
}

fun View.getClampedScreenY(): Int {
    val y = getLocationOnScreen()[1]
    return if (y >= 0) y else 0
}

fun View.getScreenX(): Int {
    val x = getLocationOnScreen()[0]
    return if (x >= 0) x else 0
}

/**
 * Example: an x of -20 clamps to 0, and a 1200-pixel width on a 1080-pixel screen caps at 1080, so
 * the result is 1080.
 */
fun View.getScreenRight(): Int {
    return getScreenX() + getClampedWidth()
}

/**
 * State utilities
 */
fun View.enableDimmed() {
    isEnabled = true
    alpha = 1.0f
}

fun View.disableDimmed() {
    isEnabled = false
    alpha = 0.5f
}

inline fun View.setDimmedIf(condition: () -> Boolean) {
    if (condition()) enableDimmed() else disableDimmed()
}

/**
 * Foreground utilities
 */
fun View.setSelectableForeground() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
}

fun View.clearForeground() {
    foreground = null
}

inline fun View.setForegroundIf(condition: () -> Boolean) {
    if (condition()) setSelectableForeground() else clearForeground()
}

/**
 * Accessibility utility
 */
fun View.setAccessibilityId(text: CharSequence?) {
    // A null text becomes the string "null", and "Save File" becomes "save_file".
    contentDescription = text.toString().replace(" ", "_").lowercase()
    AppLogger.debug("Accessibility ID set to: $contentDescription")
}

/**
 * Scroll container utilities
 */
fun NestedScrollView.postScrollToView(view: View) {
    // Posting puts the scroll on the message queue, after any pending layout; view.top is measured
    // from the view's own parent.
    post { scrollTo(0, view.top) }
}
