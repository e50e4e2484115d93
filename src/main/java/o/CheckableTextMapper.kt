/*
 * Turns a text view that is also checkable into one positioned snapshot item. The three overrides
 * cast the incoming View to T and hand it to a matching builder. Each builder asks the measurer
 * for an id tagged "checkable" and returns null when none comes back. Otherwise it formats the
 * current text color, measures bounds at the request's text size and emits a single item.
 * Subclasses must supply measureBounds and may override the label and value hooks that each path
 * uses.
 */
package o

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import o.ViewSnapshot.ViewItem
import o.ViewSnapshot.ViewLabel
import o.ViewSnapshot.ViewValue

abstract class CheckableTextMapper<T>(
    private val settings: ViewSettings,
    private val colorFormatter: ColorFormatter,
    private val measurer: Measurer,
    parent: ParentProvider
) : BaseItemsProvider(parent) where T : TextView, T : Checkable {
    companion object

    override fun getTextItems(view: View, width: ViewRequest): List<ViewItem>? =
        buildTextItems(view as T, width)

    override fun getCheckableItems(view: View, width: ViewRequest): List<ViewItem>? =
        nullable(view as T, width)

    override fun getValueItems(view: View, width: ViewRequest): List<ViewItem>? =
        buildValueItems(view as T, width)

    /**
     * Checkable items are not built here but delegated straight to settings with the same view and
     * request.
     */
    open fun nullable(view: T, bounds: ViewRequest): List<ViewItem>? =
        settings.nullable(view, bounds)

    abstract fun measureBounds(view: T, textSize: Float): ViewBounds

    /**
     * The string placed in the items is the text color formatted at a fixed alpha of 255, not the
     * view's displayed text.
     */
    protected open fun colorText(
        view: T,
    ): String = colorFormatter.format(view.currentTextColor, 255)

    protected open fun createLabel(
        view: T,
        text: String,
    ): ViewLabel = ViewLabel(text, view.alpha)

    protected open fun createCheckableValue(view: T, text: String): ViewValue =
        ViewValue(text, 1)

    /**
     * On the value path the value comes from createValue, and the label from createCheckableLabel,
     * which is null unless a subclass overrides it.
     */
    open fun buildValueItems(view: T, width: ViewRequest): List<ViewItem>? =
        measurer.focusableId(view, "checkable")?.let { id ->
            val text = colorText(view)
            val bounds = measureBounds(view, width.style.textSize)
            listOf(
                ViewItem.Item(
                    id = id,
                    left = bounds.left,
                    top = bounds.top,
                    right = bounds.right,
                    bottom = bounds.bottom,
                    value = createValue(view, text),
                    label = createCheckableLabel(view, text)
                )
            )
        }

    /**
     * On the text path the label also carries the view's current alpha, and the value comes from
     * createCheckableValue.
     */
    open fun buildTextItems(view: T, width: ViewRequest): List<ViewItem>? =
        measurer.focusableId(view, "checkable")?.let { id ->
            val text = colorText(view)
            val bounds = measureBounds(view, width.style.textSize)
            listOf(
                ViewItem.Item(
                    id = id,
                    left = bounds.left,
                    top = bounds.top,
                    right = bounds.right,
                    bottom = bounds.bottom,
                    label = createLabel(view, text),
                    value = createCheckableValue(view, text)
                )
            )
        }

    protected open fun createValue(view: T, text: String): ViewValue =
        ViewValue(text, 1)
    protected open fun createCheckableLabel(
        view: T,
        text: String,
    ): ViewLabel? = null
}
