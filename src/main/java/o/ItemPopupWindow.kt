/*
 * Shows a focusable popup that lists items next to an anchor view and passes the chosen item back
 * to the caller. showAt keeps the anchor weakly, inflates and binds the content, then shows the
 * popup at a first guess of its position. After layout, a posted callback moves it into place
 * using the measured size and the layout direction, syncs the list selection, and starts an
 * entrance animation that reveals the card. A click calls itemClick and then dismisses the popup.
 */
package o

import android.animation.AnimatorInflater
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import java.lang.ref.WeakReference

class ItemPopupWindow<ITEM : PopupItem<*>>(
    private val context: Context,
    popupXmlRes: Int,
    private val items: List<ITEM>,
    private val bindCallback: (view: View, item: ITEM) -> Unit,
    private val itemClick: (ITEM) -> Unit
) : PopupWindow(WRAP_CONTENT, WRAP_CONTENT) {

    /**
     * These are set in buildContent, which showAt runs before positionAtAnchor reads them.
     */
    private lateinit var listView: SelectionListView
    private lateinit var cardView: View
    private lateinit var titleView: TextView

    /**
     * Held weakly so the popup does not keep the anchor alive. If the anchor is collected,
     * positioning is skipped.
     */
    private var anchorRef: WeakReference<View>? = null
    private val inflater = LayoutInflater.from(context)

    private val outlineProvider = RoundedOutlineProvider()

    /**
     * Clicks go through selectItem so the popup is dismissed after the caller's callback runs.
     */
    private val adapter = PopupAdapter<ITEM>(
        popupXmlRes,
        bindCallback =  { view, item ->
            bindCallback(view,item)
        },
        itemClick = { item ->
            selectItem(item)
        }
    )

    init {
        elevation = 20f
        isFocusable = true
        isOutsideTouchable = true
    }

    fun showAt(anchor: View) {

        anchorRef = WeakReference(anchor)

        inputMethodMode = INPUT_METHOD_NOT_NEEDED

        buildContent()

        positionAtAnchor()
    }

    private fun buildContent() {

        val root = inflater.inflate(PopupResources.Ids.popupLayout, null) ?: return

        contentView = root

        listView = root.findViewById(PopupResources.ResourceIdsTable.list)
        cardView = root.findViewById(PopupResources.ResourceIdsTable.card)
        titleView = root.findViewById(PopupResources.ResourceIdsTable.title)

        cardView.outlineProvider = outlineProvider

        ListBinder.bind(
            listView = listView,
            adapter = adapter,
            items = items
        )

        // maxByOrNull keeps the first of equal-length labels, so "Copy", "Paste", "Cut" yields
        // "Paste". An empty list gives null, which leaves the title blank.
        val longestItem = items.maxByOrNull { item ->
            item.label.length
        }

        titleView.text = longestItem?.label
    }

    private fun positionAtAnchor() {

        val anchor = anchorRef?.get() ?: return

        // The first show uses the anchor's right edge as x, since the content has not been
        // measured yet.
        showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            ViewUtils.getScreenRight(anchor),
            ViewUtils.getClampedScreenY(anchor) - 42
        )

        // This runs after layout, so contentView's width and height are known here.
        contentView.post {

            // For left-to-right layouts x is the anchor offset. For right-to-left layouts it is
            // mirrored from the anchor's right edge.
            val anchoredX = if (!isRtl()) {

                ViewUtils.getAnchorOffset(anchor)

            } else {

                ViewUtils.getScreenRight(anchor) -
                        ViewUtils.getAnchorOffset(anchor)
            }

            update(
                anchoredX,
                ViewUtils.getClampedScreenY(anchor) - 42,
                contentView.width,
                contentView.height
            )

            // This is posted again on the list so it runs after the list lays out its rows.
            scheduleSelectionSync()

            cardView.post {

                animateIn(
                    PopupResources.Animations.popupIn
                ) {

                    ViewUtils.show(cardView)

                    listView.requestLayout()
                }
            }
        }
    }

    private fun selectItem(item: ITEM) {

        itemClick(item)

        dismiss()
    }

    private fun scheduleSelectionSync() {

        listView.post {

            // indexOfFirst passes -1 when no item is selectable.
            listView.setSelectedIndex(
                items.indexOfFirst { it.selectable }
            )
        }
    }

    private fun isRtl(): Boolean {

        val config = context.resources.configuration

        return config.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * If the animator cannot be loaded, this returns quietly and onStart never runs.
     */
    private fun animateIn(animRes: Int, onStart: () -> Unit) {

        val animator = AnimatorInflater.loadAnimator(
            contentView.context,
            animRes
        ) ?: return

        animator.addListener(
            AnimatorStartListener(onStart)
        )

        // The animation targets the whole content view, not only the card.
        animator.setTarget(contentView)

        animator.start()
    }

    companion object
}
